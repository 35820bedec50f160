/*
 * Builds the two black-list page fragments on demand and gives each the activity's slot id under
 * the "slotId" key, which the fragments read back with getLong.
 */
package com.syrelia.mytel.xiaohao.black;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.syrelia.mytel.widget.PageFragmentManager;
import com.syrelia.mytel.xiaohao.black.black106.XiaohaoBlack106Fragment;
import com.syrelia.mytel.xiaohao.black.blacklist.XiaohaoBlacklistFragment;

class BlackPageAdapter implements PageFragmentManager.PageAdapter {
  final XiaohaoBlackActivity activity;

  BlackPageAdapter(XiaohaoBlackActivity activity) {
    this.activity = activity;
  }

  @Override
  public Fragment getFragment(int position) {
    Fragment fragment;
    switch (position) {
      case 0:
        fragment = new XiaohaoBlack106Fragment();
        break;
      // Any position other than 0, including out-of-range ones, falls through to the black-list
      // fragment instead of failing.
      case 1:
      default:
        fragment = new XiaohaoBlacklistFragment();
        break;
    }
    Bundle bundle = new Bundle();
    bundle.putLong("slotId", activity.slotId);
    fragment.setArguments(bundle);
    return fragment;
  }
}
