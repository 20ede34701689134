/*
 * A bare screen that extends AppCompatActivity directly instead of BaseActivity and only inflates
 * activity_prize, so none of the BaseActivity hooks run here.
 */
package renvoria.lemihou.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import renvoria.lemihou.R;

public class PrizeActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prize);
    }

}
