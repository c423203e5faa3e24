/*
 * Pins down the calculations and state changes that the flows rest on. Most tests set answers
 * directly on the QuestionModel objects in DbQuery.g_queslist and then open one screen with start,
 * so what that screen shows depends only on the list. Others click through QuestionActivity to
 * check how taps change a question's status and picks. The results tests write through
 * DbQuery.saveResult and totalmark and read the values back after idling.
 */
package com.brivovel.assesment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivovel.assesment.Models.QuestionModel;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

/** The rules the jobs rest on: marks, question status, answer labels, the progress lock, results. */
public class RulesTest extends AppTestBase {

    /**
     * Keeps the six result figures at the head of the score screen; time reads 00:00 min because
     * no countdown ran.
     */
    private static List<String> scoreTexts() {
        return texts(start(ScoreActivity.class)).subList(0, 6);
    }

    /**
     * Text colour of one option in an answer row, looked up by view id.
     */
    private static int colour(View row, int id) {
        return ((TextView) row.findViewById(id)).getCurrentTextColor();
    }

    @Test
    public void score_marksSingleAndMultiChoiceAnswers() {
        // Six questions at six marks each; the lower-case and mixed-case type words check that
        // MULTI is matched regardless of case.
        enterTest("Maths", "Test 1", "2", "3", "4", "13 multi", "2 Multi", "1234 MULTI");
        List<QuestionModel> questions = DbQuery.g_queslist;
        // Partial credit counts as correct: questions 0, 3 and 5 are correct, 1 and the
        // over-picked 4 are wrong, and 13/36 is 36.1 %, shown as 36.
        questions.get(0).setSelectedAns(2);
        questions.get(1).setSelectedAns(1);
        questions.get(3).getSelectedAnswers().add(1);
        questions.get(4).getSelectedAnswers().addAll(List.of(2, 3));
        questions.get(5).getSelectedAnswers().addAll(List.of(1, 2, 3));

        // 6 for the right pick, 3 for one of two correct options, none for more picks than
        // answers, 18 / 4 for three of four: 13 of 36 marks. Score, time, total, correct, wrong,
        // unattempted.
        assertEquals(List.of("36", "00:00 min", "6", "3", "2", "1"), scoreTexts());
    }

    @Test
    public void score_countsOnlyTheFirstFiftyQuestions() {
        // Sixty questions, all answered right, yet the totals stop at 50 and the score is 100.
        String[] answers = new String[60];
        Arrays.fill(answers, "1");
        enterTest("Maths", "Test 1", answers);
        for (QuestionModel question : DbQuery.g_queslist) {
            question.setSelectedAns(1);
        }

        assertEquals(List.of("100", "00:00 min", "50", "50", "0", "0"), scoreTexts());
    }

    @Test
    public void singleChoice_pickingAgainClearsAndAnotherOptionReplaces() {
        enterTest("Maths", "Test 1", "2");
        QuestionActivity quiz = start(QuestionActivity.class);
        View page = row(quiz, R.id.questionview, 0);
        QuestionModel question = DbQuery.g_queslist.get(0);

        // Tapping the chosen option again clears it, leaving -1 and status 1, the grid's red.
        page.findViewById(R.id.optionB).performClick();
        page.findViewById(R.id.optionB).performClick();
        assertEquals(-1, question.getSelectedAns());
        assertEquals(1, question.getStatus());

        // A second option replaces the first, and the multi-answer list mirrors the single pick as
        // [3].
        page.findViewById(R.id.optionA).performClick();
        page.findViewById(R.id.optionC).performClick();
        assertEquals(3, question.getSelectedAns());
        assertEquals(List.of(3), question.getSelectedAnswers());
        assertEquals(2, question.getStatus());
    }

    @Test
    public void taps_countOnEveryPageAndRightAfterClearSelection() {
        // Eight single-choice pages, then one multi-choice page; each move right is idled for a
        // second so it finishes before the next page is fetched.
        enterTest("Maths", "Test 1", "2", "2", "2", "2", "2", "2", "2", "2", "13 MULTI");
        QuestionActivity quiz = start(QuestionActivity.class);
        for (int page = 0; page < 8; page++) {
            row(quiz, R.id.questionview, page).findViewById(R.id.optionB).performClick();
            quiz.findViewById(R.id.go_right).performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            assertEquals(2, DbQuery.g_queslist.get(page).getSelectedAns());
        }
        View clear = quiz.findViewById(R.id.clear_selection);
        View multi = row(quiz, R.id.questionview, 8);
        multi.findViewById(R.id.optionA).performClick();
        multi.findViewById(R.id.optionC).performClick();
        clear.performClick();
        // The page is fetched again after clearing, and picks made right then still register,
        // giving [1, 3].
        multi = row(quiz, R.id.questionview, 8);
        multi.findViewById(R.id.optionA).performClick();
        multi.findViewById(R.id.optionC).performClick();
        assertEquals(List.of(1, 3), DbQuery.g_queslist.get(8).getSelectedAnswers());

        ((RecyclerView) quiz.findViewById(R.id.questionview)).getAdapter().notifyDataSetChanged();
        // After a full rebind, C shows the selected blue taken from the model, and a tap on A
        // removes it, leaving [3].
        multi = row(quiz, R.id.questionview, 8);
        assertEquals(quiz.getColor(R.color.blue), multi.findViewById(R.id.optionC).getBackgroundTintList().getDefaultColor());
        multi.findViewById(R.id.optionA).performClick();
        assertEquals(List.of(3), DbQuery.g_queslist.get(8).getSelectedAnswers());
    }

    @Test
    public void questionStatus_reviewToggleClearAndGridColours() {
        enterTest("Maths", "Test 1", "2", "13 MULTI", "3", "4");
        QuestionActivity quiz = start(QuestionActivity.class);
        Button review = quiz.findViewById(R.id.mark_review);
        View clear = quiz.findViewById(R.id.clear_selection);
        QuestionModel first = DbQuery.g_queslist.get(0);

        // Review on an unanswered question gives status 3 and relabels the button; a second tap
        // returns to 1, not to answered.
        review.performClick();
        assertEquals(3, first.getStatus());
        assertEquals("REMOVE FROM REVIEW", review.getText().toString());
        review.performClick();
        assertEquals(1, first.getStatus());
        // Once the question is answered, two review taps return it to 2; review followed by clear
        // resets the pick, the status and the label together.
        row(quiz, R.id.questionview, 0).findViewById(R.id.optionB).performClick();
        review.performClick();
        review.performClick();
        assertEquals(2, first.getStatus());
        review.performClick();
        clear.performClick();
        assertEquals(List.of(-1, 1, "MARK FOR REVIEW"), List.of(first.getSelectedAns(), first.getStatus(), review.getText().toString()));

        GridView grid = quiz.findViewById(R.id.question_list_gridview);
        grid.getAdapter().getView(1, null, grid).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View multi = row(quiz, R.id.questionview, 1);
        QuestionModel second = DbQuery.g_queslist.get(1);
        // On a multi-choice page, one pick gives status 2 and removing it returns to 1; clear
        // empties the picks but stays on page 2 of 4.
        multi.findViewById(R.id.optionA).performClick();
        assertEquals(2, second.getStatus());
        multi.findViewById(R.id.optionA).performClick();
        assertEquals(1, second.getStatus());
        multi.findViewById(R.id.optionA).performClick();
        multi.findViewById(R.id.optionC).performClick();
        review.performClick();
        review.performClick();
        assertEquals(2, second.getStatus());
        clear.performClick();
        assertEquals("2/4", ((TextView) quiz.findViewById(R.id.question_no)).getText().toString());
        assertEquals(List.of(), DbQuery.g_queslist.get(1).getSelectedAnswers());

        // Status i is set on question i and a fresh cell is built for it: 0 grey, 1 red, 2 green,
        // 3 blue.
        int[] colours = {R.color.grey, R.color.red, R.color.green, R.color.blue};
        for (int status = 0; status < 4; status++) {
            DbQuery.g_queslist.get(status).setStatus(status);
            View cell = grid.getAdapter().getView(status, null, grid);
            assertEquals(quiz.getColor(colours[status]), cell.getBackgroundTintList().getDefaultColor());
        }
    }

    @Test
    public void answers_labelAndColourEachKindOfAnswer() {
        enterTest("Maths", "Test 1", "2", "2", "3", "13 MULTI", "13 MULTI", "13 MULTI");
        List<QuestionModel> questions = DbQuery.g_queslist;
        questions.get(1).setSelectedAns(2);
        questions.get(2).setSelectedAns(1);
        questions.get(3).getSelectedAnswers().addAll(List.of(3, 1));
        questions.get(4).getSelectedAnswers().add(1);
        questions.get(5).getSelectedAnswers().add(2);
        AnswersActivity answers = start(AnswersActivity.class);

        // Pick order does not matter, as the fourth row shows; a multi-choice answer with only a
        // wrong pick still gets the partial label.
        String[] labels = {"UN-ANSWERED", "CORRECT", "WRONG", "CORRECT", "PARTIALLY CORRECT / WRONG", "PARTIALLY CORRECT / WRONG"};
        for (int i = 0; i < labels.length; i++) {
            assertEquals(labels[i], ((TextView) row(answers, R.id.aa_recyclerview, i).findViewById(R.id.result)).getText().toString());
        }
        int red = answers.getColor(R.color.red), green = answers.getColor(R.color.green), orange = answers.getColor(R.color.orange);
        // In the wrong row the pick is red and the right option green; in the partial row the
        // right pick is orange and the missed one green.
        View wrong = row(answers, R.id.aa_recyclerview, 2);
        assertEquals(List.of(red, green), List.of(colour(wrong, R.id.optionA), colour(wrong, R.id.optionC)));
        View partial = row(answers, R.id.aa_recyclerview, 4);
        assertEquals(List.of(orange, green), List.of(colour(partial, R.id.optionA), colour(partial, R.id.optionC)));
        View wrongPick = row(answers, R.id.aa_recyclerview, 5);
        assertEquals(List.of(green, red, green), List.of(colour(wrongPick, R.id.optionA), colour(wrongPick, R.id.optionB), colour(wrongPick, R.id.optionC)));
    }

    @Test
    public void progress_isLockedWithoutAUserDocumentOrWithATotalOfZero() {
        Dashboard noDocument = dashboardOn(R.id.mprogress);
        assertEquals(List.of(View.VISIBLE, View.VISIBLE, View.GONE), List.of(noDocument.findViewById(R.id.anim_lock).getVisibility(),
                noDocument.findViewById(R.id.lock_text).getVisibility(), noDocument.findViewById(R.id.bar_chat).getVisibility()));

        enterTest("Maths", "Test 1", "2");
        // Saving 0 creates the user document, but with a total of zero the lock stays.
        DbQuery.saveResult(0, NONE);
        Dashboard.currentTab = 1; // as a new launch of the app has it
        Dashboard zero = dashboardOn(R.id.mprogress);
        assertEquals(View.VISIBLE, zero.findViewById(R.id.anim_lock).getVisibility());
        assertEquals(View.GONE, zero.findViewById(R.id.bar_chat).getVisibility());
    }

    @Test
    public void results_keepEachTestsBestAndSumBestsIntoTotals() {
        // Test 1 is saved at 50 and then 30, idling after each save, and its best of 50 is kept.
        enterTest("Maths", "Test 1", "1");
        DbQuery.saveResult(50, NONE);
        idle();
        DbQuery.saveResult(30, NONE);
        idle();
        enterTest("Maths", "Test 2", "1");
        DbQuery.saveResult(80, NONE);
        // totalmark sums a subject's test bests: Maths is 50 + 80 = 130, Physics is 40, and the
        // user's total is 170.
        DbQuery.totalmark("Maths", NONE);
        idle();
        enterTest("Physics", "Test 1", "1");
        DbQuery.saveResult(40, NONE);
        DbQuery.totalmark("Physics", NONE);
        idle();

        DbQuery.subject_info(NONE);
        DbQuery.loadsubject(NONE);
        DbQuery.g_selected_cat_index = 0;
        DbQuery.loadtestdata(NONE);
        idle();
        // loadMyScores runs after the idle that finishes loadtestdata, so the two Maths tests are
        // already in g_testList when their top scores arrive.
        DbQuery.loadMyScores(NONE);
        idle();
        assertEquals(List.of("Maths", 130, "Physics", 40), List.of(DbQuery.allsubs.get(0).getSubject_name(),
                DbQuery.allsubs.get(0).getTotal_mark(), DbQuery.allsubs.get(1).getSubject_name(), DbQuery.allsubs.get(1).getTotal_mark()));
        assertEquals(170, DbQuery.get_rt_total_score());
        assertEquals(List.of(50, 80), List.of(DbQuery.g_testList.get(0).getTopScore(), DbQuery.g_testList.get(1).getTopScore()));
    }

    @Test
    public void bookmarks_stayWhenAnotherTestIsTaken() {
        enterTest("Maths", "Test 1", "2");
        DbQuery.g_queslist.get(0).setBookmarked(true);
        String id = DbQuery.g_queslist.get(0).getqId();
        start(ScoreActivity.class);
        enterTest("Maths", "Test 2", "3");
        start(ScoreActivity.class);

        // A second test and its score screen neither drop the first test's bookmark nor add it
        // twice.
        DbQuery.loadsubject(NONE);
        idle();
        assertEquals(List.of(id), DbQuery.g_bmIdList);
        DbQuery.g_selected_test_index = 0;
        DbQuery.loadquestions(NONE);
        idle();
        assertTrue(DbQuery.g_queslist.get(0).isBookmarked());
    }

    @Test
    public void startTest_withoutQuestionsSaysSoInsteadOfStarting() {
        enterTest("Maths", "Empty");
        StartTest startTest = start(StartTest.class);

        // A test entered with no answers has no questions, so the button only toasts and opens
        // nothing.
        startTest.findViewById(R.id.start_test_btn).performClick();

        assertEquals("This test has no questions yet.", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(startTest).getNextStartedActivity());
    }

    @Test
    public void timer_endOpensTheScore() {
        enterTest("Maths", "Test 1", "2");
        // A test screen destroyed before the end, as on rotation, opens no score of its own.
        Robolectric.buildActivity(QuestionActivity.class).setup().pause().stop().destroy();
        QuestionActivity quiz = start(QuestionActivity.class);

        // Eleven minutes pass the ten-minute countdown; its end opens one score screen, finishes
        // the quiz, and counts the untouched question as unattempted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(11));

        ScoreActivity score = next(quiz, ScoreActivity.class);
        assertNull(shadowOf(quiz).getNextStartedActivity());
        assertTrue(quiz.isFinishing());
        assertEquals("1", ((TextView) score.findViewById(R.id.un_attemptedQ)).getText().toString());
    }
}
