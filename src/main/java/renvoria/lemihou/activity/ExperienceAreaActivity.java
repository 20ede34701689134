/*
 * Creates a screen that only inflates the experience area layout and does nothing else.
 */
package renvoria.lemihou.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import renvoria.lemihou.R;

public class ExperienceAreaActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_experience_area);

    }
}
