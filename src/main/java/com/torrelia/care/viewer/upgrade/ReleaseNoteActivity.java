/*
 * Shows a release note by copying the "old_version", "new_version" and "release_note" intent
 * extras into three text views after onCreate has set the layout and title.
 */
package com.torrelia.care.viewer.upgrade;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.main.BaseActivity;
import com.torrelia.framwork.eventBus.BindEventBus;

@BindEventBus
public class ReleaseNoteActivity extends BaseActivity {

    private void initView() {
        TextView curVersionTv = findViewById(R.id.cur_version_tv);
        TextView newVersionTv = findViewById(R.id.new_version_tv);
        TextView releaseNoteTv = findViewById(R.id.release_note_tv);
        Intent intent = getIntent();

        // These keys must match the ones CheckVersionActivity.viewReleaseNote writes; an extra
        // that is missing is read as null.
        curVersionTv.setText(intent.getStringExtra("old_version"));
        newVersionTv.setText(intent.getStringExtra("new_version"));
        releaseNoteTv.setText(intent.getStringExtra("release_note"));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(false, R.layout.release_note_main);
        setTitleContent(R.string.release_note_label);
        initView();
    }

    @Override
    public void appBackgroudFinish() {
        finish();
    }
}
