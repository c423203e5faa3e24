/*
 * Gives every Robolectric test one starting point: DbQuery's lists and indexes and two other
 * screens' statics reset before each test. Data goes in through DbQuery's own admin calls, and
 * idle runs the main looper after each asynchronous call so its callbacks fill the shared lists
 * before the next step reads them. The view helpers lay out the whole window at display size, then
 * walk the view tree for visible text or fetch a list row.
 */
package com.brivovel.assesment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.firestore.FirebaseFirestore;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * What the tests share: an empty store and data layer before each test, and ways to enter data,
 * move between screens and read what a screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    /**
     * For calls whose outcome the helpers check by reading DbQuery's lists afterwards.
     */
    static final MyCompleteListener NONE = new MyCompleteListener() {
        @Override
        public void onSuccess() {
        }

        @Override
        public void onFaliure() {
        }
    };

    @Before
    public void emptyStore() {
        FirebaseFirestore.getInstance().clearPersistence();
        DbQuery.g_subjectlist.clear();
        DbQuery.g_testList.clear();
        DbQuery.g_queslist.clear();
        DbQuery.g_bmIdList.clear();
        DbQuery.g_selected_cat_index = 0;
        DbQuery.g_selected_test_index = 0;
        // Other screens' static fields are reset too, since like DbQuery's they outlive a single
        // test.
        Dashboard.currentTab = 1;
        Progress.showTests = 0;
    }

    static void idle() {
        // Runs every task queued on the main looper, where Firestore task callbacks are delivered;
        // without it the lists would still hold their old contents.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Enters a subject with a 10-minute test through the data layer, selects both and loads the
     * test's questions. Each question is "ANSWER" or "ANSWER TYPE", e.g. "13 MULTI".
     */
    static void enterTest(String subject, String test, String... questions) {
        DbQuery.Admin_addsubject(subject, 2, NONE);
        // Reloading is needed to find the new subject's index, since Admin_addsubject does not add
        // it to g_subjectlist.
        DbQuery.loadsubject(NONE);
        idle();
        for (int i = 0; i < DbQuery.g_subjectlist.size(); i++) {
            if (DbQuery.g_subjectlist.get(i).getCat_name().equals(subject)) {
                DbQuery.g_selected_cat_index = i;
            }
        }
        DbQuery.Admin_addtest(test, 10, NONE);
        DbQuery.loadtestdata(NONE);
        idle();
        // Loaded before the selection so the selected test's top score is set as on the test list
        // screen.
        DbQuery.loadMyScores(NONE);
        idle();
        // The newest test is last, since tests are ordered by CREATED.
        DbQuery.g_selected_test_index = DbQuery.g_testList.size() - 1;
        for (int i = 0; i < questions.length; i++) {
            // Appending SINGLE supplies a default type: "13 MULTI" splits to [13, MULTI, SINGLE]
            // and "2" to [2, SINGLE], so spec[1] is always the type.
            String[] spec = (questions[i] + " SINGLE").split(" ");
            DbQuery.Admin_set_question("Question " + (i + 1), "a" + (i + 1), "b" + (i + 1), "c" + (i + 1), "d" + (i + 1),
                    Integer.parseInt(spec[0]), spec[1], NONE);
        }
        // Fills g_queslist with just these questions, in the order they were entered.
        DbQuery.loadquestions(NONE);
        idle();
    }

    static <T extends Activity> T start(Class<T> type) {
        // setup takes the activity through create, start and resume; idle then lets the loads it
        // started complete.
        T activity = Robolectric.buildActivity(type).setup().get();
        idle();
        return activity;
    }

    /** Starts Dashboard and taps the bottom bar's item. */
    static Dashboard dashboardOn(int item) {
        Dashboard dashboard = start(Dashboard.class);
        ((BottomNavigationView) dashboard.findViewById(R.id.btm_nav_view)).setSelectedItemId(item);
        // Runs whatever the tap queued on the main looper.
        idle();
        return dashboard;
    }

    /** Builds the activity that from started last, which must be of the given type. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        // getNextStartedActivity removes the intent it returns, so each call sees the activity
        // started after the one before.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    static Fragment shown(FragmentActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    /** Lays the screen out and returns the view of a list's item at position. */
    static View row(View screen, int listId, int position) {
        RecyclerView list = screen.getRootView().findViewById(listId);
        // Scrolling and laying out first makes the list bind the row; otherwise
        // findViewHolderForAdapterPosition could return null.
        list.scrollToPosition(position);
        layout(screen);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static View row(Activity activity, int listId, int position) {
        return row(activity.getWindow().getDecorView(), listId, position);
    }

    /** Lays the screen out at the display's size, as its window does. */
    private static void layout(View view) {
        View root = view.getRootView();
        DisplayMetrics display = root.getResources().getDisplayMetrics();
        // Measuring with EXACTLY at the display's size gives the root that size, so lists inside
        // have room to bind rows.
        root.measure(View.MeasureSpec.makeMeasureSpec(display.widthPixels, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(display.heightPixels, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, display.widthPixels, display.heightPixels);
    }

    /** The texts that a view shows, laid out, in the order they stand. */
    static List<String> texts(View view) {
        layout(view);
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    private static void collect(View view, List<String> texts) {
        // A hidden or gone view is skipped along with everything inside it.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        // Parents come before their children, and children in their index order.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
