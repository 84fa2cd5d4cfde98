/*
 * Starts the Parse client once per process with the ids in GlobalValues, which any later
 * ParseQuery needs, then saves this device's installation record in the background.
 */
package com.lorrono.rasipalan;

import android.app.Application;

import com.parse.Parse;
import com.parse.ParseInstallation;

public class RaasiApplication extends Application{

    @Override
    public void onCreate() {
        super.onCreate();
        Parse.initialize(this, GlobalValues.APPLICATION_ID, GlobalValues.CLIENT_ID);
        ParseInstallation.getCurrentInstallation().saveInBackground();
    }

}
