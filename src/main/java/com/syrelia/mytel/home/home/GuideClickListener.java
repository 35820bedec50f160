/*
 * Steps through a two-page guide shown in a dialog. The first tap swaps in the second image, and
 * any later tap dismisses the dialog.
 */
package com.syrelia.mytel.home.home;

import com.syrelia.mytel.home.R;
import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;


class GuideClickListener implements View.OnClickListener {
    private int clickCount = 0;
    final Dialog guideDialog;
    final ImageView guideImage;
    final HomeFragment fragment;

    GuideClickListener(HomeFragment homeFragment, ImageView imageView, Dialog dialog) {
        fragment = homeFragment;
        guideImage = imageView;
        guideDialog = dialog;
    }

    public void onClick(View view) {
        // The count is read before it is incremented. The first tap sees 0 and changes the image,
        // and every later tap sees 1 or more and dismisses.
        int i = clickCount;
        clickCount = i + 1;
        if (i == 0) {
            guideImage.setImageResource(R.drawable.home_qinxin_guide_2);
        } else {
            guideDialog.dismiss();
        }
    }
}
