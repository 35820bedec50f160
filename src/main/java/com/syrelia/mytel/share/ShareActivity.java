/*
 * Bottom share panel over a dimmed background. onCreate inflates the layout, looks up the views
 * and reads the ShareContent passed under the "content" extra, then wires one shared click
 * listener and animates the panel in. showPanel and hidePanel drive the same two animator fields,
 * cancelling any running animation first. Both the click listener and the back key close the panel
 * through hidePanel.
 */
package com.syrelia.mytel.share;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.syrelia.mytel.base.MytelBaseActivity;
import com.syrelia.mytel.common.CommonUtils;
import com.syrelia.mytel.R;

public class ShareActivity extends MytelBaseActivity {
    private View background;
    private View layout;
    private View wechatButton;
    private View momentsButton;
    private View copyButton;
    private View messageButton;

    /**
     * Kept so a new show or hide can cancel the one still running; otherwise two animators would
     * fight over the same alpha or translationY property.
     */
    Animator alphaAnimator;
    Animator translationAnimator;

    /**
     * Set once in restore and read by ShareClickListener on every button press; it is null when
     * the extra is absent, which the typed ShareHelper.share ignores.
     */
    ShareContent content;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);

        findViews();
        if (!restore()) {
            return;
        }
        bindEvent();
        showPanel();
    }

    private void findViews(){
        background = findViewById(R.id.share_background);
        layout = findViewById(R.id.share_layout);
        wechatButton = findViewById(R.id.share_wechat);
        momentsButton = findViewById(R.id.share_moments);
        copyButton = findViewById(R.id.share_copy);
        messageButton = findViewById(R.id.share_message);
    }

    // Returns false when the content could not be read and the activity was closed
    private boolean restore(){
        try {
            content = (ShareContent) getIntent().getSerializableExtra("content");
            return true;
        } catch (Exception e){
            finish();
            overridePendingTransition(0,0);
            return false;
        }
    }

    private void bindEvent(){
        ShareClickListener listener = new ShareClickListener(this);
        background.setOnClickListener(listener);
        layout.setOnClickListener(listener);
        wechatButton.setOnClickListener(listener);
        momentsButton.setOnClickListener(listener);
        copyButton.setOnClickListener(listener);
        messageButton.setOnClickListener(listener);
    }

    private void showPanel(){
        if(alphaAnimator != null){
            alphaAnimator.cancel();
        }
        // Animates from the background's current alpha up to 1 over 300 ms, so the start value is
        // whatever the layout or an interrupted hide left behind.
        alphaAnimator = ObjectAnimator.ofFloat(background, "alpha", 1);
        alphaAnimator.setDuration(300);
        alphaAnimator.start();

        if(translationAnimator != null){
            translationAnimator.cancel();
        }
        translationAnimator = ObjectAnimator.ofFloat(layout, "translationY", 0);
        translationAnimator.setDuration(300);
        translationAnimator.start();
    }

    final void hidePanel(){
        if(alphaAnimator != null){
            alphaAnimator.cancel();
        }
        alphaAnimator = ObjectAnimator.ofFloat(background, "alpha", 0);
        alphaAnimator.setDuration(300);
        alphaAnimator.start();

        if(translationAnimator != null){
            translationAnimator.cancel();
        }
        // Moves the panel down by 280 pt converted through CommonUtils.pt2px, the offset that
        // showPanel brings back to 0.
        translationAnimator = ObjectAnimator.ofFloat(layout, "translationY", CommonUtils.pt2px(this, 280.0F));
        translationAnimator.setDuration(300);
        translationAnimator.start();
        // The listener is attached only to the translation animator, so it follows the slide and
        // not the fade.
        translationAnimator.addListener(new HideAnimationListener(this));
    }

    @Override
    public void onBackPressed() {
        hidePanel();
    }
}
