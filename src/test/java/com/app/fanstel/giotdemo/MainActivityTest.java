/*
 * Robolectric tests that start MainActivity, write values under the database node "condition" and
 * check what its text views show, plus one test that clicks the button and reads back the value it
 * wrote. The Firebase classes here are in-memory stubs that call listeners synchronously inside
 * setValue, so each assertion can follow a write directly with no waiting.
 */
package com.app.fanstel.giotdemo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.widget.TextView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Every test reads and writes the children of this "/condition" reference, the same paths the
     * activity listens to.
     */
    private final DatabaseReference condition = FirebaseDatabase.getInstance().getReference().child("condition");
    private MainActivity activity;

    private ActivityController<MainActivity> start() {
        // setup() drives the activity through create, start and resume, so anything it registers
        // in those callbacks is live before the assertions run.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        return controller;
    }

    private void assertText(int id, String expected) {
        assertEquals(expected, ((TextView) activity.findViewById(id)).getText().toString());
    }

    @Test
    public void opensTheScreen() {
        start();
        assertNotNull(activity.getSupportActionBar());
        for (int id : new int[] {R.id.logtxt, R.id.idtxt, R.id.temptxt, R.id.humitxt}) assertNotNull(activity.findViewById(id));
        assertText(R.id.but1, "Setup");
    }

    @Test
    public void showsLiveTemperature() {
        // The value is written before the activity starts, so the first check passes only if
        // attaching the listener delivers the stored value.
        condition.child("temp").setValue("21.5");
        ActivityController<MainActivity> controller = start();
        assertText(R.id.temptxt, "Temperature:21.5 ℃");
        condition.child("temp").setValue("22");
        assertText(R.id.temptxt, "Temperature:22 ℃");
        assertText(R.id.logtxt, "Ref data change:22");
        // After stop the activity must ignore the write of 23, and after start again it must show
        // 23, so the listener is expected to be detached on stop and re-attached on start.
        controller.stop();
        condition.child("temp").setValue("23");
        assertText(R.id.temptxt, "Temperature:22 ℃");
        controller.start();
        assertText(R.id.temptxt, "Temperature:23 ℃");
    }

    @Test
    public void showsLiveHumidity() {
        start();
        condition.child("humidity").setValue("60");
        assertText(R.id.humitxt, "Humidity:60 %");
    }

    @Test
    public void showsLiveNodeId() {
        start();
        condition.child("id").setValue("node7");
        assertText(R.id.idtxt, "ID:node7");
    }

    @Test
    public void keepsTextForNumberAndShowsNullForMissingNode() {
        condition.child("temp").setValue("20");
        start();
        // The stub's getValue(String.class) throws on an Integer, and the test expects the earlier
        // "20" to stay on screen.
        condition.child("temp").setValue(21);
        assertText(R.id.temptxt, "Temperature:20 ℃");
        // Writing null removes the node; the snapshot then yields null, which string concatenation
        // renders as "null".
        condition.child("temp").setValue(null);
        assertText(R.id.temptxt, "Temperature:null ℃");
    }

    @Test
    public void setupButtonWritesCommand() {
        // A one-element array lets the anonymous listener store a value into a local variable that
        // must stay effectively final.
        String[] control = new String[1];
        // Clearing the node first means the listener's immediate first callback gets null rather
        // than a leftover value.
        condition.child("control").setValue(null);
        condition.child("control").addValueEventListener(new ValueEventListener() {
            public void onDataChange(DataSnapshot snapshot) {
                control[0] = snapshot.getValue(String.class);
            }

            public void onCancelled(DatabaseError error) {
            }
        });
        start();
        activity.findViewById(R.id.but1).performClick();
        assertEquals("set01", control[0]);
    }
}
