/*
 * Keeps every loaded list and both selection indexes in static fields, and each public method runs
 * an asynchronous Firestore read or write, fills or changes those fields, then calls the
 * listener's onSuccess or onFaliure. Screens choose a subject and test by setting
 * g_selected_cat_index and g_selected_test_index, and most paths are built from those indexes, so
 * the lists they index must be loaded first. Task listeners run on the main thread, so a later
 * call such as loadMyScores sees the list an earlier call filled.
 */
package com.brivovel.assesment;

import com.brivovel.assesment.Models.ModelClass;
import com.brivovel.assesment.Models.ProfileModel;
import com.brivovel.assesment.Models.QuestionModel;
import com.brivovel.assesment.Models.SubjectTotalModel;
import com.brivovel.assesment.Models.TestModel;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.SetOptions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The app's data, shared by every screen, and the Firestore reads and writes that fill it.
 * The store holds SUBJECTS/{name} (NAME, NO_OF_TESTS) with TESTS/{name} (NAME, TIME) under each,
 * QUESTIONS/{id} (SUBJECT, TEST, QUESTION, A-D, ANSWER, TYPE) and, for each user, USERS/{uid}
 * (TOTAL_SCORE, BOOKMARKS) with SCORES/{subject} (test name: best score) and TOTALS/{subject}
 * (TOTAL) under it. CREATED keeps what is added in the order it was added.
 */
public class DbQuery {

    public static FirebaseFirestore g_firestore = FirebaseFirestore.getInstance();

    public static List<ModelClass> g_subjectlist = new ArrayList<>();
    /**
     * Index into g_subjectlist; selectedSubject and every path built from it read this, so it must
     * be in range once subjects are loaded.
     */
    public static int g_selected_cat_index = 0;
    public static List<TestModel> g_testList = new ArrayList<>();
    /**
     * Index into g_testList; after choosing another subject, the tests must be reloaded before
     * this index points at the right test.
     */
    public static int g_selected_test_index = 0;
    public static List<QuestionModel> g_queslist = new ArrayList<>();
    /**
     * Ids of bookmarked question documents, read from the user document's BOOKMARKS and written
     * back by saveResult; question() consults it to set each question's bookmarked flag.
     */
    public static List<String> g_bmIdList = new ArrayList<>();
    public static List<QuestionModel> g_bookmarksList = new ArrayList<>();
    public static List<SubjectTotalModel> allsubs = new ArrayList<>();
    public static List<ProfileModel> g_usersList = new ArrayList<>();
    public static ProfileModel myProfile = new ProfileModel(FirebaseAuth.getInstance().getUid(), 0);
    public static int check_score = 0;
    private static int total_score = 0;

    /**
     * Reads the signed-in user's id on every call, so paths follow whoever is signed in at that
     * moment.
     */
    private static DocumentReference userDoc() {
        return g_firestore.collection("USERS").document(FirebaseAuth.getInstance().getUid());
    }

    /**
     * Throws if g_selected_cat_index is outside g_subjectlist, e.g. before loadsubject has filled
     * it.
     */
    private static String selectedSubject() {
        return g_subjectlist.get(g_selected_cat_index).getCat_name();
    }

    private static CollectionReference selectedTests() {
        return g_firestore.collection("SUBJECTS").document(selectedSubject()).collection("TESTS");
    }

    private static DocumentReference scoresOf(String subject) {
        return userDoc().collection("SCORES").document(subject);
    }

    private static OnFailureListener failed(MyCompleteListener listener) {
        return e -> listener.onFaliure();
    }

    private static void write(DocumentReference doc, Map<String, Object> data, MyCompleteListener listener) {
        // Merging keeps fields the map does not name, so writing TOTAL_SCORE and BOOKMARKS leaves
        // other user fields in place, and re-adding a subject under an existing name overwrites
        // its NAME, NO_OF_TESTS and CREATED.
        doc.set(data, SetOptions.merge())
                .addOnSuccessListener(v -> listener.onSuccess())
                .addOnFailureListener(failed(listener));
    }

    /** The sum of the numbers a document holds, 0 when it is missing. */
    private static int sum(DocumentSnapshot doc) {
        int total = 0;
        if (doc.exists()) {
            // Every value must be a number; a SCORES document {T1: 80, T2: 60} sums to 140.
            for (Object mark : doc.getData().values()) {
                total += ((Number) mark).intValue();
            }
        }
        return total;
    }

    /** Loads every subject, then the user's bookmarks and total score. */
    public static void loadsubject(MyCompleteListener listener) {
        g_firestore.collection("SUBJECTS").orderBy("CREATED").get().addOnSuccessListener(subjects -> {
            g_subjectlist.clear();
            for (DocumentSnapshot doc : subjects.getDocuments()) {
                g_subjectlist.add(new ModelClass(doc.getString("NAME"), doc.getLong("NO_OF_TESTS").intValue()));
            }
            // The user document is read only after subjects are in, so onSuccess fires once both
            // lists are ready; a failure at either step reports onFaliure.
            userDoc().get().addOnSuccessListener(user -> {
                g_bmIdList.clear();
                // A user with no document yet gets an empty bookmark list, and total_score keeps
                // its previous value.
                if (user.exists()) {
                    g_bmIdList.addAll((List<String>) user.get("BOOKMARKS"));
                    total_score = user.getLong("TOTAL_SCORE").intValue();
                }
                listener.onSuccess();
            }).addOnFailureListener(failed(listener));
        }).addOnFailureListener(failed(listener));
    }

    public static int get_rt_total_score() {
        return total_score;
    }

    public static void Admin_addsubject(String name, int no_of_tests, MyCompleteListener listener) {
        Map<String, Object> subject = new HashMap<>();
        subject.put("NAME", name);
        subject.put("NO_OF_TESTS", no_of_tests);
        subject.put("CREATED", System.currentTimeMillis());
        // Using the name as document id means two subjects cannot share a name.
        write(g_firestore.collection("SUBJECTS").document(name), subject, listener);
    }

    /** Loads the tests of the selected subject, each with a top score of 0 until loadMyScores. */
    public static void loadtestdata(MyCompleteListener listener) {
        selectedTests().orderBy("CREATED").get().addOnSuccessListener(tests -> {
            g_testList.clear();
            for (DocumentSnapshot doc : tests.getDocuments()) {
                // loadMyScores walks this list, so calling it before this one finishes would score
                // the previous subject's tests, which the clear above then discards.
                g_testList.add(new TestModel(doc.getString("NAME"), 0, doc.getLong("TIME").intValue()));
            }
            listener.onSuccess();
        }).addOnFailureListener(failed(listener));
    }

    /** Sets each test in g_testList to the user's best score for it, 0 if none. */
    public static void loadMyScores(MyCompleteListener listener) {
        scoresOf(selectedSubject()).get().addOnSuccessListener(scores -> {
            for (TestModel test : g_testList) {
                // Scores are keyed by test id, e.g. {T1: 80} gives T1 a top score of 80 and every
                // other test 0; a missing document gives 0 for all.
                Long best = scores.getLong(test.getTestID());
                test.setTopScore(best == null ? 0 : best.intValue());
            }
            listener.onSuccess();
        }).addOnFailureListener(failed(listener));
    }

    public static void Admin_addtest(String name, int time, MyCompleteListener listener) {
        Map<String, Object> test = new HashMap<>();
        test.put("NAME", name);
        test.put("TIME", time);
        test.put("CREATED", System.currentTimeMillis());
        write(selectedTests().document(name), test, listener);
    }

    public static void Admin_set_question(String question, String a, String b, String c, String d, int answer, String type, MyCompleteListener listener) {
        Map<String, Object> doc = new HashMap<>();
        doc.put("SUBJECT", selectedSubject());
        // The SUBJECT and TEST values stored here are the exact pair loadquestions filters on, so
        // the selected subject and test decide where the question appears.
        doc.put("TEST", g_testList.get(g_selected_test_index).getTestID());
        doc.put("QUESTION", question);
        doc.put("A", a);
        doc.put("B", b);
        doc.put("C", c);
        doc.put("D", d);
        doc.put("ANSWER", answer);
        doc.put("TYPE", type);
        doc.put("CREATED", System.currentTimeMillis());
        write(g_firestore.collection("QUESTIONS").document(), doc, listener);
    }

    /**
     * A MULTI question (in any case) is multi choice, and each digit of its answer is a correct
     * option: 13 is options 1 and 3.
     */
    private static QuestionModel question(DocumentSnapshot doc) {
        int answer = doc.getLong("ANSWER").intValue();
        List<Integer> correct = new ArrayList<>();
        // Splits the decimal digits: ANSWER 24 gives [2, 4] and ANSWER 3 gives [3]; single-choice
        // questions get the one-element list too.
        for (char digit : String.valueOf(answer).toCharArray()) {
            correct.add(digit - '0');
        }
        // The bookmarked flag comes from g_bmIdList as it stands now, so loadsubject should have
        // loaded the bookmarks first.
        return new QuestionModel(doc.getId(), doc.getString("QUESTION"), doc.getString("A"), doc.getString("B"),
                doc.getString("C"), doc.getString("D"), answer, "MULTI".equalsIgnoreCase(doc.getString("TYPE")),
                correct, g_bmIdList.contains(doc.getId()));
    }

    /** Loads the questions of the selected test, unanswered, into g_queslist. */
    public static void loadquestions(MyCompleteListener listener) {
        // Two equality filters plus orderBy on another field, which Firestore serves only with a
        // matching composite index.
        g_firestore.collection("QUESTIONS")
                .whereEqualTo("SUBJECT", selectedSubject())
                .whereEqualTo("TEST", g_testList.get(g_selected_test_index).getTestID())
                .orderBy("CREATED").get().addOnSuccessListener(questions -> {
                    g_queslist.clear();
                    for (DocumentSnapshot doc : questions.getDocuments()) {
                        // Each load builds fresh models, so picks or status from an earlier
                        // attempt are gone.
                        g_queslist.add(question(doc));
                    }
                    listener.onSuccess();
                }).addOnFailureListener(failed(listener));
    }

    /**
     * Keeps the higher of the selected test's best score and this one, then stores the user's
     * total score (the sum of their best scores over all tests) and bookmarks. The best score is
     * written first, so that reads made after this call see it.
     */
    public static void saveResult(int score, MyCompleteListener listener) {
        TestModel test = g_testList.get(g_selected_test_index);
        // E.g. a stored best of 70 and a new score of 50 keep 70; a new 85 replaces it, and the
        // in-memory test shows it at once.
        test.setTopScore(Math.max(test.getTopScore(), score));
        Map<String, Object> best = new HashMap<>();
        best.put(test.getTestID(), test.getTopScore());
        scoresOf(selectedSubject()).set(best, SetOptions.merge());
        userDoc().collection("SCORES").get().addOnSuccessListener(subjects -> {
            total_score = 0;
            for (DocumentSnapshot subject : subjects.getDocuments()) {
                // Adds every test's best score across all subjects, e.g. subjects {T1: 80, T2: 60}
                // and {T1: 50} give 190.
                total_score += sum(subject);
            }
            Map<String, Object> user = new HashMap<>();
            user.put("TOTAL_SCORE", total_score);
            // The whole bookmark list is written each time, replacing the stored one.
            user.put("BOOKMARKS", g_bmIdList);
            write(userDoc(), user, listener);
        }).addOnFailureListener(failed(listener));
    }

    /** Stores the user's total mark in a subject: the sum of their best scores over its tests. */
    public static void totalmark(String subject, MyCompleteListener listener) {
        scoresOf(subject).get().addOnSuccessListener(scores -> {
            Map<String, Object> total = new HashMap<>();
            // A subject with no SCORES document stores TOTAL 0.
            total.put("TOTAL", sum(scores));
            write(userDoc().collection("TOTALS").document(subject), total, listener);
        }).addOnFailureListener(failed(listener));
    }

    /** Loads the user's total mark in each subject they have taken into allsubs. */
    public static void subject_info(MyCompleteListener listener) {
        // Only subjects for which totalmark has run have a TOTALS document, so only they appear.
        userDoc().collection("TOTALS").get().addOnSuccessListener(totals -> {
            allsubs.clear();
            for (DocumentSnapshot doc : totals.getDocuments()) {
                allsubs.add(new SubjectTotalModel(doc.getId(), doc.getLong("TOTAL").intValue()));
            }
            listener.onSuccess();
        }).addOnFailureListener(failed(listener));
    }

    /** Loads the questions whose ids are in g_bmIdList into g_bookmarksList. */
    public static void LoadBookmarks(MyCompleteListener listener) {
        List<Task<DocumentSnapshot>> reads = new ArrayList<>();
        for (String id : g_bmIdList) {
            // All reads start at once, one per id, in the order of g_bmIdList.
            reads.add(g_firestore.collection("QUESTIONS").document(id).get());
        }
        // Succeeds only if every read does, giving the snapshots in task order; with no bookmarks
        // it succeeds at once with an empty result, which empties g_bookmarksList.
        Tasks.<DocumentSnapshot>whenAllSuccess(reads).addOnSuccessListener(docs -> {
            g_bookmarksList.clear();
            for (DocumentSnapshot doc : docs) {
                g_bookmarksList.add(question(doc));
            }
            listener.onSuccess();
        }).addOnFailureListener(failed(listener));
    }

    /** Loads every user with a total score into g_usersList, highest first. */
    public static void loadUsers(MyCompleteListener listener) {
        g_firestore.collection("USERS").orderBy("TOTAL_SCORE", Query.Direction.DESCENDING).get().addOnSuccessListener(users -> {
            g_usersList.clear();
            for (DocumentSnapshot doc : users.getDocuments()) {
                g_usersList.add(new ProfileModel(doc.getId(), doc.getLong("TOTAL_SCORE").intValue()));
            }
            listener.onSuccess();
        }).addOnFailureListener(failed(listener));
    }
}
