/*
 * RecyclerView adapter for the 12-key dial pad. Two parallel arrays describe each cell: keys gives
 * the label sent to the listener, and letters gives the caption shown under the digit. Each holder
 * inflates KeyboardItemBinding, uses one shared digit typeface that is loaded on first use, and
 * attaches a KeyboardKeyClickListener. That listener looks up keys by adapter position and calls
 * the OnItemClickListener given to the constructor.
 */
package com.syrelia.mytel.xiaohao.dail;

import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.syrelia.mytel.xiaohao.R;
import com.syrelia.mytel.xiaohao.databinding.KeyboardItemBinding;

public class XiaohaoKeyboardAdapter extends RecyclerView.Adapter {
    /**
     * Index i is both the adapter position of a key and the label reported when that key is
     * clicked; it must stay aligned with letters.
     */
    static final String[] keys = new String[] {
            "1", "2", "3", "4", "5", "6", "7", "8", "9", "*", "0", "#"
    };
    /**
     * Captions line up with keys: position 6 ("7") shows "PQRS". The blank "   " under "1" is
     * non-empty and keeps the caption line visible, while "" hides the caption for "*" and "#".
     */
    private static final String[] letters = new String[] {
            "   ", "ABC", "DEF", "GHI", "JKL", "MNO", "PQRS", "TUV", "WXYZ", "", "  + ", ""
    };
    /**
     * Static, so the font asset is loaded only once for every holder of every adapter in the
     * process.
     */
    private static Typeface numberTypeface;
    /**
     * Package-visible so KeyboardKeyClickListener can read it at click time; a null listener makes
     * key clicks do nothing.
     */
    OnItemClickListener listener;

    public XiaohaoKeyboardAdapter(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Every position gets the same holder type; the position is not used when the holder is
     * created.
     */
    public KeyHolder newKeyHolder(ViewGroup parent, int position) {
        return new KeyHolder(parent);
    }

    public void bindKey(KeyHolder holder, int position) {
        // "*" and "#" show a drawable icon instead of text. Their caption text is not set here,
        // but their letters entry is empty, so the caption is hidden below.
        if ("*".equals(keys[position])) {
            holder.binding.numberText.setVisibility(View.GONE);
            holder.binding.iconImage.setVisibility(View.VISIBLE);
            holder.binding.iconImage.setImageResource(R.drawable.xiaohao_keyboard_icon_num10);
        } else if ("#".equals(keys[position])) {
            holder.binding.numberText.setVisibility(View.GONE);
            holder.binding.iconImage.setVisibility(View.VISIBLE);
            holder.binding.iconImage.setImageResource(R.drawable.xiaohao_keyboard_icon_num12);
        } else {
            holder.binding.numberText.setVisibility(View.VISIBLE);
            holder.binding.iconImage.setVisibility(View.GONE);
            holder.binding.numberText.setText(keys[position]);
            holder.binding.lettersText.setText(letters[position]);
        }
        // Every visibility is set again on each bind because a recycled holder keeps the state of
        // the key it showed before, for example an icon from "#".
        if (TextUtils.isEmpty(letters[position])) {
            holder.binding.lettersText.setVisibility(View.GONE);
        } else {
            holder.binding.lettersText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return newKeyHolder(viewGroup, i);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        bindKey((KeyHolder) viewHolder, i);
    }

    @Override
    public int getItemCount() {
        // Always 12, the length of keys, which positions 0 to 11 index directly.
        return keys.length;
    }

    public class KeyHolder extends RecyclerView.ViewHolder {
        private KeyboardItemBinding binding;

        public KeyHolder(ViewGroup parent) {
            this(KeyboardItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        public KeyHolder(KeyboardItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

            // The first holder created loads num.ttf from assets, and later holders reuse the
            // cached typeface.
            if (numberTypeface == null) {
                numberTypeface = Typeface.createFromAsset(binding.getRoot().getContext().getAssets(), "num.ttf");
            }
            binding.numberText.setTypeface(numberTypeface);

            // The listener keeps this holder and reads its current adapter position at click time,
            // so it stays correct after the holder is rebound.
            binding.keyLayout.setOnClickListener(new KeyboardKeyClickListener(this, XiaohaoKeyboardAdapter.this));
        }
    }

    /**
     * Receives the label of the pressed key as listed in keys, such as "5", "*" or "#".
     */
    public interface OnItemClickListener {
        public void onItemClick(String name);
    }
}
