/*
 * Shows live readings of a device's temperature, humidity and ID from a Firebase Realtime Database
 * and lets the user write a setup command back. Views are bound in onCreate, and the button's
 * click handler writes to the condition/control node. onStart attaches one value listener per
 * reading node, and each updates its own text view plus a shared log line. onStop detaches those
 * same listener instances, so updates arrive only while the activity is visible.
 */
package com.app.fanstel.giotdemo;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseException;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

public class MainActivity extends AppCompatActivity {
    /**
     * These references are built when the activity object is constructed, before onCreate runs,
     * and all four point under the same condition node.
     */
    DatabaseReference mRootRef = FirebaseDatabase.getInstance().getReference();
    DatabaseReference mConditionTempRef = mRootRef.child("condition").child("temp");
    DatabaseReference mConditionHumiRef = mRootRef.child("condition").child("humidity");
    DatabaseReference mConditionIdRef = mRootRef.child("condition").child("id");
    DatabaseReference mConditionControlRef = mRootRef.child("condition").child("control");

    TextView LogTxt,IdTxt,tempTxt,humiTxt;
    Button SetupBut;
    /**
     * The listeners are kept in fields so that onStop can remove the exact instances onStart
     * added; removing a newly created listener would match nothing.
     */
    ValueEventListener mTempListener,mHumiListener,mIdListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // findViews must run before SetListen, which dereferences SetupBut.
        findViews();

        SetListen();





    }

    private void SetListen(){
        SetupBut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Each click overwrites control with the same fixed string, so repeated clicks
                // write an identical value.
                mConditionControlRef.setValue("set01");



            }
        });
    }

    private void findViews(){
        LogTxt = findViewById(R.id.logtxt);
        IdTxt = findViewById(R.id.idtxt);
        tempTxt = findViewById(R.id.temptxt);
        humiTxt = findViewById(R.id.humitxt);
        SetupBut = findViewById(R.id.but1);
    }


    @Override
    protected void onStart() {
        super.onStart();

        // Each listener fires once with the current value, then on every change until onStop
        // removes it. The views it touches were bound in onCreate, which runs before onStart.
        mTempListener = mConditionTempRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                try {
                    // getValue throws DatabaseException when the stored value cannot be read as a
                    // String, and the catch then leaves the views unchanged. A missing node yields
                    // null, which the concatenation shows as "Temperature:null ℃".
                    String value = dataSnapshot.getValue(String.class);
                    // LogTxt is shared by all three listeners, so it shows whichever node changed
                    // most recently.
                    LogTxt.setText("Ref data change:"+value);
                    tempTxt.setText("Temperature:"+value+" ℃");

                } catch (DatabaseException e) {
                    Log.e("error","e="+e);
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });

        mHumiListener = mConditionHumiRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                try {
                    String value = dataSnapshot.getValue(String.class);
                    LogTxt.setText("Ref data change:"+value);
                    humiTxt.setText("Humidity:"+value+" %");

                } catch (DatabaseException e) {
                    Log.e("error","e="+e);
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });

        mIdListener = mConditionIdRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                try {
                    String value = dataSnapshot.getValue(String.class);
                    LogTxt.setText("Ref data change:"+value);
                    IdTxt.setText("ID:"+value);

                } catch (DatabaseException e) {
                    Log.e("error","e="+e);
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });


    }

    @Override
    protected void onStop() {
        super.onStop();
        // onStart reassigns these fields on every start, so each start and stop pair adds and
        // removes exactly one listener per node.
        mConditionTempRef.removeEventListener(mTempListener);
        mConditionHumiRef.removeEventListener(mHumiListener);
        mConditionIdRef.removeEventListener(mIdListener);
    }
}
