// Stand-in for the donkingliang ImageSelector library's picker (not served here): lists the pictures folder's images and returns the chosen paths.
package com.donkingliang.imageselector;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.donkingliang.imageselector.utils.ImageSelector;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Lists only .jpg, .jpeg and .png files lying directly in the public Pictures folder, sorted by
 * path, unlike the library, which queries the device's whole image store; single mode returns on
 * the first tap, multiple mode on the confirm button.
 */
public class ImageSelectorActivity extends Activity {
    private final List<File> images = new ArrayList<>();
    private ListView listView;
    private int maxSelectCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        boolean single = getIntent().getBooleanExtra(ImageSelector.IS_SINGLE, true);
        maxSelectCount = getIntent().getIntExtra(ImageSelector.MAX_SELECT_COUNT, 0);
        ArrayList<String> selected = getIntent().getStringArrayListExtra(ImageSelector.SELECTED);

        File[] files = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).listFiles();
        List<String> names = new ArrayList<>();
        if (files != null) {
            Arrays.sort(files);
            for (File file : files) {
                String name = file.getName().toLowerCase();
                if (file.isFile() && (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png"))) {
                    images.add(file);
                    names.add(file.getName());
                }
            }
        }

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        listView = new ListView(this);
        root.addView(listView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        if (single) {
            listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    ArrayList<String> result = new ArrayList<>();
                    result.add(images.get(position).getAbsolutePath());
                    finishWith(result);
                }
            });
        } else {
            listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
            listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, names));
            for (int i = 0; i < images.size(); i++) {
                if (selected != null && selected.contains(images.get(i).getAbsolutePath())) {
                    listView.setItemChecked(i, true);
                }
            }
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    if (maxSelectCount > 0 && listView.getCheckedItemCount() > maxSelectCount) {
                        listView.setItemChecked(position, false);
                    }
                }
            });
            Button confirm = new Button(this);
            confirm.setText("确定");
            confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ArrayList<String> result = new ArrayList<>();
                    SparseBooleanArray checked = listView.getCheckedItemPositions();
                    for (int i = 0; i < images.size(); i++) {
                        if (checked.get(i)) result.add(images.get(i).getAbsolutePath());
                    }
                    finishWith(result);
                }
            });
            root.addView(confirm);
        }
        setContentView(root);
    }

    private void finishWith(ArrayList<String> paths) {
        Intent data = new Intent();
        data.putStringArrayListExtra(ImageSelector.SELECT_RESULT, paths);
        setResult(RESULT_OK, data);
        finish();
    }
}
