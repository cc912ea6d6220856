/*
 * Shows a screen with a toolbar titled with the drink record string and a vertical list whose rows
 * come from WaterRecordAdapter. The toolbar's up arrow acts like the back button, and the static
 * start method opens the screen from any Context.
 */
package com.zalrivik.remind.record;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.water.remind.record.WaterRecordAdapter;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.panda.drink.R;

public class WaterRecordActivity extends AppCompatActivity {


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_water_record);
        Toolbar toolbar = findViewById(R.id.toolbar_water_record);
        setSupportActionBar(toolbar);
        ActionBar supportActionBar = getSupportActionBar();
        // getSupportActionBar returns null when no action bar is set, so the title and up arrow
        // are set only when the toolbar took that role.
        if (supportActionBar != null) {
            supportActionBar.setTitle(R.string.drink_record);
            supportActionBar.setDisplayShowHomeEnabled(true);
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }
        RecyclerView recyclerView = findViewById(R.id.recycler_water_record);
        // Tells RecyclerView that adapter changes never change the list's own size, so it can skip
        // a full relayout on each change.
        recyclerView.setHasFixedSize(true);
        //动画
        DefaultItemAnimator animator = new DefaultItemAnimator();
        recyclerView.setItemAnimator(animator);
        //方向
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(new WaterRecordAdapter());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the item id the up arrow sends, and it is shown because of
        // setDisplayHomeAsUpEnabled in onCreate.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Builds an explicit intent with no extras, so the screen always opens the same way.
     */
    public static void start (Context context){
        Intent intent = new Intent(context,WaterRecordActivity.class);
        context.startActivity(intent);
    }
}
