/*
 * Hosts the four main tabs in a bottom navigation bar and swaps fragments into fragment_container.
 * The intent extra "msg" can pick the first tab. currentTab, a static shared with the item
 * listener, records which tab is showing, so selecting that tab again commits nothing. Back must
 * be pressed twice within about two seconds to leave. That finishes this activity and starts Exit.
 */
package com.brivovel.assesment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationBarView;

public class Dashboard extends AppCompatActivity {
    /**
     * Set by the item listener on each selection. It is true when a new fragment was made and must
     * be committed, and false when the tapped tab was already showing.
     */
    public static boolean transition = false;

    BottomNavigationView bottomNavigationView;
    /**
     * Tab codes used by the listener: 1 home, 2 progress, 3 leaderboard, 4 settings. Because it is
     * static, the value outlives any one Dashboard instance.
     */
    public static int currentTab = 1;
    /**
     * Back presses since the last reset. A background thread clears it two seconds after the first
     * press.
     */
    int count = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard);

        bottomNavigationView = findViewById(R.id.btm_nav_view);
        // A missing extra makes parseInt throw NumberFormatException on null, so the catch shows
        // Home. A number other than 2, 3 or 4 matches no branch, commits no fragment and leaves
        // currentTab as it was.
        try {
            String msg = getIntent().getStringExtra("msg");
            if (Integer.parseInt(msg) == 2) {
                getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, new Leaderboard()).commit();
                // The item listener is attached only later, so this selection commits no fragment.
                // That is why currentTab is set by hand to stay in step.
                bottomNavigationView.setSelectedItemId(R.id.mleaderboard);
                currentTab = 3;
            } else if (Integer.parseInt(msg) == 3) {
                getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, new Progress()).commit();
                bottomNavigationView.setSelectedItemId(R.id.mprogress);
                Progress.showTests = 1;
                currentTab = 2;
            } else if (Integer.parseInt(msg) == 4) {
                getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, new Home()).commit();
                bottomNavigationView.setSelectedItemId(R.id.mhome);
                Progress.showTests = 1;
                currentTab = 1;
            }
        } catch (Exception e) {
            getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, new Home()).commit();
            currentTab = 1;
        }


        bottomNavigationView.setOnItemSelectedListener(new NavigationBarView.OnItemSelectedListener() {
            @SuppressLint("NonConstantResourceId")
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {

                // frag stays null when the tapped tab is already current. transition is false in
                // that case, so the replace below is skipped.
                Fragment frag = null;
                switch (item.getItemId()) {
                    case R.id.mhome:

                        if (currentTab == 1) {
                            transition = false;
                        } else {
                            transition = true;
                            frag = new Home();
                            currentTab = 1;
                        }

                        break;

                    case R.id.mleaderboard:
                        if (currentTab == 3) {
                            transition = false;
                        } else {
                            transition = true;
                            frag = new Leaderboard();
                            currentTab = 3;
                        }

                        break;

                    case R.id.mprogress:

                        if (currentTab == 2) {
                            transition = false;
                        } else {
                            transition = true;
                            frag = new Progress();
                            currentTab = 2;
                        }

                        break;

                    case R.id.msetting:

                        if (currentTab == 4) {
                            transition = false;
                        } else {
                            transition = true;
                            frag = new Setting();
                            currentTab = 4;
                        }

                        break;
                }

                if (transition) {
                    getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, frag).commit();
                }
                // Returning true in every case tells the bar to show the tapped item as selected.
                return true;
            }

        });

    }

    public void onBackPressed() {
        // Example: the first press sets count to 1 and shows the toast. A second press within two
        // seconds makes it 2 and exits. Otherwise the thread sets it back to 0 after its sleep,
        // and the next press starts over.
        count = count + 1;

        if (count < 2) {
            Toast.makeText(Dashboard.this, "again press back to exit", Toast.LENGTH_SHORT).show();
            new Thread() {
                public void run() {
                    try {
                        sleep(2000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    count = 0;
                }
            }.start();

        } else {
            // Exit, shown below, closes every activity in the task and then stops the process.
            finish();
            startActivity(new Intent(Dashboard.this, Exit.class));
        }
    }
}
