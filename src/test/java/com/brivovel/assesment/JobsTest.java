/*
 * Drives each user-facing flow through real screens under Robolectric. A test seeds data through
 * DbQuery or the AppTestBase helpers, opens the screen where the flow begins, and clicks views by
 * id. It then follows each started activity with next before checking what that screen shows.
 * Screens share state through DbQuery's static lists, so a screen started directly depends on an
 * earlier call such as enterTest having filled them. Work posted to the main looper, timer ticks
 * included, runs only on idle or idleFor, so checks on loaded data come after those calls.
 */
package com.brivovel.assesment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.brivovel.assesment.Models.QuestionModel;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarDataSet;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.firestore.SetOptions;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;
import java.util.Map;

/** One test for each of the app's jobs, run from the screen where the job starts. */
public class JobsTest extends AppTestBase {

    /** Takes the selected test: picks option B of the first question, waits a minute and submits. */
    static ScoreActivity submit() {
        // Needs a test entered first, because the quiz pages are built from the questions DbQuery
        // holds; row 0 is the first question's page.
        QuestionActivity quiz = start(QuestionActivity.class);
        row(quiz, R.id.questionview, 0).findViewById(R.id.optionB).performClick();
        // Sixty-one seconds of simulated time let the countdown pass one whole minute, so every
        // caller's score screen shows 01:00 min taken.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        quiz.findViewById(R.id.btn_submit).performClick();
        // Submitting asks for confirmation in a dialog, and the score screen opens from its
        // confirm button.
        ShadowDialog.getLatestDialog().findViewById(R.id.confirmB).performClick();
        return next(quiz, ScoreActivity.class);
    }

    @Test
    public void start_opensDashboardOnHomeListingSubjects() {
        // One subject with 3 tests; its row shows the name and the count as two texts.
        DbQuery.Admin_addsubject("Maths", 3, NONE);
        Context context = RuntimeEnvironment.getApplication();
        // The manifest's launcher entry must name Dashboard.
        assertEquals(Dashboard.class.getName(),
                context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()).getComponent().getClassName());

        Dashboard dashboard = start(Dashboard.class);

        // Dashboard shows a loading dialog while it reads subjects, and that dialog must be gone
        // by the time the list is filled.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(shadowOf(loading).hasBeenDismissed());
        assertTrue(shown(dashboard) instanceof Home);
        assertEquals(List.of("Maths", "3"), texts(row(dashboard, R.id.subject_recycler, 0)));
    }

    @Test
    public void tabs_swapFragmentsAndReselectingChangesNothing() {
        // A Dashboard opened on the Leaderboard, as the score screen opens it, came first.
        Robolectric.buildActivity(Dashboard.class, new Intent().putExtra("msg", "2")).setup();
        Dashboard dashboard = start(Dashboard.class);
        BottomNavigationView nav = dashboard.findViewById(R.id.btm_nav_view);
        // The order begins with the tab the earlier Dashboard opened on and ends on Home, so each
        // step is a real change and the last leaves Home shown for the reselect check.
        int[] items = {R.id.mleaderboard, R.id.mprogress, R.id.msetting, R.id.mhome};
        Class<?>[] tabs = {Leaderboard.class, Progress.class, Setting.class, Home.class};
        for (int i = 0; i < items.length; i++) {
            nav.setSelectedItemId(items[i]);
            // Fragment transactions commit through the main looper, so the shown fragment is read
            // only after idling.
            idle();
            assertEquals(tabs[i], shown(dashboard).getClass());
        }
        Object home = shown(dashboard);
        nav.setSelectedItemId(R.id.mhome);
        idle();
        // assertSame checks identity: reselecting Home must keep the same fragment object rather
        // than build a new one.
        assertSame(home, shown(dashboard));
    }

    @Test
    public void subject_opensItsTestsWithBestScores() {
        // Each argument after the test name is one question's correct answer, as option numbers,
        // with MULTI marking a multi-choice question; here there is one question whose answer is
        // B.
        enterTest("Maths", "Test 1", "2");
        // A saved 70 comes back as the test's best score, both as the row's text and as its
        // progress bar value.
        DbQuery.saveResult(70, NONE);
        Dashboard dashboard = start(Dashboard.class);

        row(dashboard, R.id.subject_recycler, 0).performClick();
        TestActivity tests = next(dashboard, TestActivity.class);

        assertEquals("Maths", tests.getSupportActionBar().getTitle());
        View test = row(tests, R.id.test_recyclerview, 0);
        assertEquals(List.of("Test 1", "70 %"), texts(test));
        assertEquals(70, ((ProgressBar) test.findViewById(R.id.testProgressbar)).getProgress());
    }

    @Test
    public void test_showsWhatItIsAndStartsIt() {
        enterTest("Maths", "Test 1", "2", "3");
        TestActivity tests = start(TestActivity.class);

        row(tests, R.id.test_recyclerview, 0).performClick();
        StartTest startTest = next(tests, StartTest.class);

        // "Questions: 2" counts the two answers given to enterTest, and the best score is 0 %
        // because nothing was saved.
        assertEquals(List.of("Maths", "Test 1", "Questions: 2", "Best score: 0 %", "Time: 10 min", "Start Test"), texts(startTest));
        startTest.findViewById(R.id.start_test_btn).performClick();
        next(startTest, QuestionActivity.class);
    }

    @Test
    public void takingATest_picksOptionsMovesThroughTheGridAndCountsDown() {
        // The second question is multi-choice, with options A and C correct.
        enterTest("Maths", "Test 1", "2", "13 MULTI");
        QuestionActivity quiz = start(QuestionActivity.class);
        assertEquals("10:00 min", ((TextView) quiz.findViewById(R.id.exam_time)).getText().toString());

        // Tapping B records selected answer 2 and moves the status to 2, the value the grid paints
        // green.
        row(quiz, R.id.questionview, 0).findViewById(R.id.optionB).performClick();
        assertEquals(2, DbQuery.g_queslist.get(0).getSelectedAns());
        assertEquals(2, DbQuery.g_queslist.get(0).getStatus());

        // show_status opens the question grid; tapping cell 1 jumps to the second page, and one
        // second of idling lets the move finish before the counter is read.
        quiz.findViewById(R.id.show_status).performClick();
        GridView grid = quiz.findViewById(R.id.question_list_gridview);
        grid.getAdapter().getView(1, null, grid).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("2/2", ((TextView) quiz.findViewById(R.id.question_no)).getText().toString());

        View multi = row(quiz, R.id.questionview, 1);
        // Four taps on a multi-choice page keep only the first three picks, 1, 2 and 3; the fourth
        // is refused with a toast that names the limit.
        for (int option : new int[] {R.id.optionA, R.id.optionB, R.id.optionC, R.id.optionD}) {
            multi.findViewById(option).performClick();
        }
        assertEquals(List.of(1, 2, 3), DbQuery.g_queslist.get(1).getSelectedAnswers());
        assertEquals("You can select up to 3 options.", ShadowToast.getTextOfLatestToast());

        // The bookmark goes to the question now shown, which is the second one after the jump
        // through the grid.
        quiz.findViewById(R.id.bookmark).performClick();
        assertTrue(DbQuery.g_queslist.get(1).isBookmarked());
        quiz.onBackPressed();
        assertEquals("You can't go back.", ShadowToast.getTextOfLatestToast());
        assertFalse(quiz.isFinishing());
        // These 59 seconds plus the one idled after the grid jump make a full minute, so the clock
        // reads 09:00.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(59));
        assertEquals("09:00 min", ((TextView) quiz.findViewById(R.id.exam_time)).getText().toString());
    }

    @Test
    public void submit_showsTheScoreAndSavesIt() {
        // Two questions: submit picks B on the first, which is right, and leaves the second
        // unanswered.
        enterTest("Maths", "Test 1", "2", "3");

        ScoreActivity score = submit();

        // One right out of two gives 50; the six texts are score, time taken, total, correct,
        // wrong and unattempted.
        assertEquals(List.of("50", "01:00 min", "2", "1", "0", "1"), texts(score).subList(0, 6));
        // Reloads subjects, subject info and the user's scores from the store, then idles so the
        // loads finish before they are read.
        DbQuery.loadsubject(NONE);
        DbQuery.subject_info(NONE);
        DbQuery.loadMyScores(NONE);
        idle();
        assertEquals(50, DbQuery.get_rt_total_score());
        assertEquals("Maths", DbQuery.allsubs.get(0).getSubject_name());
        assertEquals(50, DbQuery.allsubs.get(0).getTotal_mark());
        assertEquals(50, DbQuery.g_testList.get(0).getTopScore());
    }

    @Test
    public void answers_showEachQuestionsResult() {
        // submit leaves the third question unanswered, so its row, index 2, is labelled
        // UN-ANSWERED.
        enterTest("Maths", "Test 1", "2", "3", "13 MULTI");
        ScoreActivity score = submit();

        score.findViewById(R.id.view_answerB).performClick();
        AnswersActivity answers = next(score, AnswersActivity.class);

        // A row shows the number, the question, the four lettered options and the result label.
        assertEquals(List.of("Question No : 1", "Question 1", "A. a1", "B. b1", "C. c1", "D. d1", "CORRECT"),
                texts(row(answers, R.id.aa_recyclerview, 0)));
        assertEquals("UN-ANSWERED", texts(row(answers, R.id.aa_recyclerview, 2)).get(6));
    }

    @Test
    public void afterTheScore_reattemptLeaderboardAndUp() {
        enterTest("Maths", "Test 1", "2");
        ScoreActivity score = submit();

        score.findViewById(R.id.leaderboardB).performClick();
        assertTrue(shown(next(score, Dashboard.class)) instanceof Leaderboard);

        // Reattempt resets the first question's pick to -1, empties its picks and sets status 0,
        // then opens StartTest again.
        score.findViewById(R.id.reattemptB).performClick();
        assertEquals(-1, DbQuery.g_queslist.get(0).getSelectedAns());
        assertEquals(List.of(), DbQuery.g_queslist.get(0).getSelectedAnswers());
        assertEquals(0, DbQuery.g_queslist.get(0).getStatus());
        next(score, StartTest.class);

        // android.R.id.home is the action bar's up item; it returns to the subject's test list and
        // finishes the score screen.
        shadowOf(score).clickMenuItem(android.R.id.home);
        next(score, TestActivity.class);
        assertTrue(score.isFinishing());
    }

    @Test
    public void leaderboard_ranksUsersByTotalScore() {
        enterTest("Maths", "Test 1", "2");
        // The other user's document is written straight to Firestore with 90, merged into whatever
        // is already there.
        DbQuery.saveResult(50, NONE);
        // Another user's result, as their device stores it.
        DbQuery.g_firestore.collection("USERS").document("ann").set(Map.of("TOTAL_SCORE", 90), SetOptions.merge());
        Dashboard dashboard = dashboardOn(R.id.mleaderboard);

        // Both user documents count, ranked from high to low total, so ann at 90 comes first and
        // the local user at 50 second.
        assertEquals(List.of("Total users: 2", "1", "ann", "90", "2", "local-user", "50"), texts(shown(dashboard).getView()));
    }

    @Test
    public void progress_chartsSubjectsAndATappedSubjectsTests() {
        enterTest("Maths", "Test 1", "2");
        // totalmark folds the saved 60 into the subject's total, which becomes the subject's bar.
        DbQuery.saveResult(60, NONE);
        DbQuery.totalmark("Maths", NONE);
        Dashboard dashboard = dashboardOn(R.id.mprogress);
        BarDataSet subjects = ((BarChart) dashboard.findViewById(R.id.bar_chat)).getData().getDataSetByIndex(0);
        assertEquals(60f, subjects.getEntryForIndex(0).getY(), 0);
        assertEquals("Maths", ((BarChart) dashboard.findViewById(R.id.bar_chat)).getXAxis().getValueFormatter().getFormattedValue(0));
        assertEquals(View.GONE, dashboard.findViewById(R.id.anim_lock).getVisibility());

        // Tapping a subject opens a second Dashboard on Progress that charts that subject's tests
        // instead: Test 1 at 60, both as a bar and as a row.
        row(dashboard, R.id.g_recycler, 0).performClick();
        idle();
        Dashboard tests = next(dashboard, Dashboard.class);

        assertTrue(shown(tests) instanceof Progress);
        BarChart chart = tests.findViewById(R.id.bar_chat);
        assertEquals(60f, chart.getData().getDataSetByIndex(0).getEntryForIndex(0).getY(), 0);
        assertEquals("Test 1", chart.getXAxis().getValueFormatter().getFormattedValue(0));
        assertEquals(List.of("Test 1", "60 %"), texts(row(tests, R.id.g_recycler, 0)));
    }

    @Test
    public void bookmarks_listTheSavedQuestionsOrSayThereAreNone() {
        // With nothing bookmarked, the screen shows the empty animation and hides the list.
        Dashboard dashboard = dashboardOn(R.id.msetting);
        dashboard.findViewById(R.id.saved_questions).performClick();
        BookMarksActivity none = next(dashboard, BookMarksActivity.class);
        assertEquals(View.VISIBLE, none.findViewById(R.id.anim_empty).getVisibility());
        assertEquals(View.GONE, none.findViewById(R.id.ba_recyclerview).getVisibility());

        enterTest("Maths", "Test 1", "2");
        QuestionActivity quiz = start(QuestionActivity.class);
        quiz.findViewById(R.id.bookmark).performClick();
        assertEquals(R.drawable.bookmark_selected, shadowOf(((ImageView) quiz.findViewById(R.id.bookmark)).getDrawable()).getCreatedFromResId());
        quiz.findViewById(R.id.btn_submit).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirmB).performClick();
        next(quiz, ScoreActivity.class);
        // The same Dashboard opens the list again, and the bookmark is there once the score screen
        // has opened.
        dashboard.findViewById(R.id.saved_questions).performClick();
        BookMarksActivity saved = next(dashboard, BookMarksActivity.class);

        assertEquals(View.GONE, saved.findViewById(R.id.anim_empty).getVisibility());
        // The seventh text of a saved question gives the correct answer's text, b1 for answer B.
        assertEquals("ANSWER b1", texts(row(saved, R.id.ba_recyclerview, 0)).get(6));
    }

    @Test
    public void admin_addsSubjectTestAndQuestion() {
        Dashboard dashboard = dashboardOn(R.id.msetting);
        dashboard.findViewById(R.id.data_entry).performClick();
        DataEnterActivity subjects = next(dashboard, DataEnterActivity.class);
        // A subject needs a numeric test count: with the field empty, a toast asks for it.
        subjects.findViewById(R.id.adds_btn).performClick();
        ((TextView) subjects.findViewById(R.id.sub_name)).setText("Physics");
        subjects.findViewById(R.id.sub_add_btn).performClick();
        assertEquals("Enter the number of tests as a number.", ShadowToast.getTextOfLatestToast());
        ((TextView) subjects.findViewById(R.id.sub_no_of_tests)).setText("4");
        subjects.findViewById(R.id.sub_add_btn).performClick();
        idle();
        assertEquals("success", ShadowToast.getTextOfLatestToast());

        // The subject list is reloaded from the store and the screen reopened, so the row comes
        // from stored data.
        DbQuery.loadsubject(NONE);
        idle();
        DataEnterActivity reopened = start(DataEnterActivity.class);
        assertEquals(List.of("Physics", "4"), texts(row(reopened, R.id.subject_recycler, 0)));
        row(reopened, R.id.subject_recycler, 0).performClick();
        Admin_test_activity tests = next(reopened, Admin_test_activity.class);
        // A test needs a time in minutes, and a new test is listed with a best of 0 %.
        tests.findViewById(R.id.addt_btn).performClick();
        ((TextView) tests.findViewById(R.id.test_name)).setText("Mechanics");
        tests.findViewById(R.id.test_add_btn).performClick();
        assertEquals("Enter the test time in minutes.", ShadowToast.getTextOfLatestToast());
        ((TextView) tests.findViewById(R.id.test_time)).setText("15");
        tests.findViewById(R.id.test_add_btn).performClick();
        idle();
        assertEquals(List.of("Mechanics", "0 %"), texts(row(tests, R.id.test_recycler, 0)));

        row(tests, R.id.test_recycler, 0).performClick();
        AddQuestionActivity add = next(tests, AddQuestionActivity.class);
        // An empty question form is stopped at the answer field, which must hold a number.
        add.findViewById(R.id.q_add).performClick();
        assertEquals("Enter the answer as a number, e.g. 13.", ShadowToast.getTextOfLatestToast());
        int[] fields = {R.id.get_question, R.id.get_a, R.id.get_b, R.id.get_c, R.id.get_d, R.id.get_answer, R.id.get_type};
        String[] values = {"F = ?", "ma", "mv", "m/a", "a/m", "1", "SINGLE"};
        for (int i = 0; i < fields.length; i++) {
            ((TextView) add.findViewById(fields[i])).setText(values[i]);
        }
        add.findViewById(R.id.q_add).performClick();
        idle();
        assertEquals("Success.", ShadowToast.getTextOfLatestToast());

        // Loading the questions back gives the saved text, options and answer 1, and the test
        // keeps its time of 15.
        DbQuery.loadquestions(NONE);
        idle();
        QuestionModel question = DbQuery.g_queslist.get(0);
        assertEquals(List.of("F = ?", "ma", "a/m", 1), List.of(question.getQuestion(), question.getOptionA(), question.getOptionD(), question.getCorrectAns()));
        assertEquals(15, DbQuery.g_testList.get(0).getTime());
    }

    @Test
    public void exit_needsASecondBackPress() {
        Dashboard dashboard = start(Dashboard.class);

        // The first back press only warns: the activity keeps running and nothing is started.
        dashboard.onBackPressed();
        assertEquals("again press back to exit", ShadowToast.getTextOfLatestToast());
        assertFalse(dashboard.isFinishing());
        assertNull(shadowOf(dashboard).getNextStartedActivity());

        dashboard.onBackPressed();
        assertTrue(dashboard.isFinishing());
        assertEquals(Exit.class.getName(), shadowOf(dashboard).getNextStartedActivity().getComponent().getClassName());
    }
}
