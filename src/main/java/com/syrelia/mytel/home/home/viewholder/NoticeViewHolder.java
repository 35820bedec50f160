/*
 * Shows a one-line notice that scrolls sideways when it is too long. bind sizes the text view to
 * the measured text, and when that width overflows the room left on screen, it runs an endless
 * back-and-forth translation. The link icon and the click listener both depend on the notice's
 * link.
 */
package com.syrelia.mytel.home.home.viewholder;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.syrelia.mytel.common.CommonUtils;
import com.syrelia.mytel.common.Logger;
import com.syrelia.mytel.home.binding.NoticeItemBinding;
import com.syrelia.mytel.home.home.item.HomeItem;
import com.syrelia.mytel.home.home.item.NoticeItem;

/**
 * 公告
 */
public class NoticeViewHolder extends BaseViewHolder {
    public static final String TAG = "NoticeViewHolder";
    NoticeItemBinding binding;
    NoticeItem noticeItem;

    /**
     * Holds the running marquee so a rebind can cancel it before starting a new one.
     */
    private ObjectAnimator animator;

    private NoticeViewHolder(NoticeItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
        Logger.i(TAG, "new instance");
        // The listener is set once per holder; it reads noticeItem when clicked, so it needs no
        // reset on rebind.
        binding.getRoot().setOnClickListener(new NoticeClickListener(this));
    }

    public NoticeViewHolder(ViewGroup parent) {
        this(NoticeItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void bind(HomeItem item) {
        Logger.i(TAG, "bind start: " + item);
        if (item == null || !(item instanceof NoticeItem)) return;
        NoticeItem noticeItem = (NoticeItem) item;
        this.noticeItem = noticeItem;
        if (TextUtils.isEmpty(noticeItem.getText())) {
            // An empty text hides the whole row and skips all measuring and animation.
            binding.getRoot().setVisibility(View.GONE);
            return;
        } else {
            binding.getRoot().setVisibility(View.VISIBLE);
        }

        if (TextUtils.isEmpty(noticeItem.getLink())) {
            binding.noticeIcon.setVisibility(View.GONE);
        } else {
            binding.noticeIcon.setVisibility(View.VISIBLE);
        }

        binding.noticeText.setText(noticeItem.getText());
        if (animator != null) {
            // Cancelling first keeps a recycled holder from running two animations on the same
            // view.
            animator.cancel();
        }
        if (binding.noticeText.getPaint() == null) return;

        // Width available for the text: screen width minus fixed space, which is 130 pt when the
        // link icon shows and 70 pt when it does not.
        int containerMaxWidth = CommonUtils.getScreenWidth(binding.getRoot().getContext()) - CommonUtils.pt2px(binding.getRoot().getContext(), TextUtils.isEmpty(noticeItem.getLink()) ? 70 : 130);
        // The text's pixel width plus 15 pt of padding on each side.
        int textWidth = (int) binding.noticeText.getPaint().measureText(noticeItem.getText()) + CommonUtils.pt2px(binding.getRoot().getContext(), 15) * 2;
        ViewGroup.LayoutParams layoutParams = binding.noticeText.getLayoutParams();
        layoutParams.width = textWidth;
        binding.noticeText.setLayoutParams(layoutParams);

        if (textWidth <= containerMaxWidth) {
            binding.noticeText.setTranslationX(0);
        } else {
            // Translation is reset before animating, so each new animation starts with the text's
            // left edge in place.
            binding.noticeText.setTranslationX(0);
            // The end value is negative and equals the overflow, so the text slides left until its
            // right end meets the edge of the available width.
            animator = ObjectAnimator.ofFloat(binding.noticeText, "translationX", 0, containerMaxWidth - textWidth);
            // 40 ms per dp of overflow. For example, 300 px of overflow at density 3 is 100 dp,
            // which gives 4000 ms per pass.
            animator.setDuration((int) ((textWidth - containerMaxWidth) * 40 / binding.getRoot().getContext().getResources().getDisplayMetrics().density));
            animator.setInterpolator(new AccelerateDecelerateInterpolator());
            animator.setRepeatCount(ValueAnimator.INFINITE);
            // REVERSE with INFINITE repeats makes the text slide back and forth without jumping.
            animator.setRepeatMode(ValueAnimator.REVERSE);
            animator.start();
        }
    }
}
