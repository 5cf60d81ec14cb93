package com.lannoren.appmakerstorenative;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.lannoren.appmakerstorenative.data.network.AppSpiceManager;

/**
 * An activity whose API requests run through its own AppSpiceManager, which lives as long as the
 * activity does.
 */
public class BaseAppActivity extends AppCompatActivity {

    private final AppSpiceManager mSpiceManager = new AppSpiceManager();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        mSpiceManager.start(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        mSpiceManager.shouldStop();
        super.onDestroy();
    }

    public AppSpiceManager getSpiceManager() {
        return mSpiceManager;
    }
}
