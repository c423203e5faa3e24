/*
 * Ends the app: it closes every activity in this task with finishAffinity, then stops the process
 * with System.exit(0).
 */
package com.brivovel.assesment;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class Exit extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exit);
        this.finishAffinity();

        System.exit(0);

    }


}
