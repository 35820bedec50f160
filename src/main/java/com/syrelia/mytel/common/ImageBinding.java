/*
 * Data-binding adapter for an imageUrl attribute on ImageView: a null or empty url shows the
 * launcher drawable directly, otherwise the url goes through the Phenix loader chain along with
 * that drawable.
 */
package com.syrelia.mytel.common;

import android.databinding.BindingAdapter;
import android.text.TextUtils;
import android.widget.ImageView;

import com.syrelia.mytel.R;
import com.taobao.phenix.intf.Phenix;

public class ImageBinding
{
  @BindingAdapter({"imageUrl"})
  public static void loadImage(ImageView imageView, String imageUrl)
  {
    if (TextUtils.isEmpty(imageUrl))
    {
      imageView.setImageResource(R.drawable.mytel_app_launcher);
      return;
    }
    Phenix.instance().a(imageUrl).a(R.drawable.mytel_app_launcher).a(imageView);
  }
}
