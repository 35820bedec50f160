/*
 * Shows the 106 page with two switches and connects them to a Black106Presenter. onViewCreated
 * builds the presenter from the slotId argument, attaches the switch listeners, then either loads
 * data or opens the consent dialog. Presenter callbacks end in notifyUpdate, which copies
 * presenter state onto the switches.
 */
package com.syrelia.mytel.xiaohao.black.black106;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.syrelia.mytel.base.MytelBaseFragment;
import com.syrelia.mytel.xiaohao.databinding.Black106Binding;
import com.syrelia.mytel.xiaohao.widget.ProtocolDialogBuilder;

public class XiaohaoBlack106Fragment extends MytelBaseFragment {
  Black106Binding binding;
  Black106Presenter presenter;

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    super.onCreateView(inflater, container, savedInstanceState);
    binding = Black106Binding.inflate(inflater, container, false);
    return binding.getRoot();
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // BlackPageAdapter sets this argument; Bundle.getLong returns 0 if the key is absent.
    long slotId = getArguments().getLong("slotId");

    presenter = new Black106Presenter(this, slotId);

    binding.limitSwitch.setOnCheckedChangeListener(new LimitSwitchListener(this));
    // The listeners are attached before any notifyUpdate and use isPressed to ignore the
    // setChecked calls made there.
    binding.appLimitSwitch.setOnCheckedChangeListener(new AppLimitSwitchListener(this));

    if (presenter.isAuthorized()) {
      presenter.refresh();
    } else {
      showDialog();
    }
  }

  final void showDialog() {
    new ProtocolDialogBuilder(getContext())
        .setCancelListener(new RefreshConfirmListener(this))
        .setConfirmListener(new UnblockConfirmListener(this))
        .show();
  }

  @Override
  public void notifyUpdate() {
    // When a value changes, setChecked fires the listeners, which only adjust layout alpha because
    // the switch was not pressed.
    binding.limitSwitch.setChecked(presenter.isBlocked());
    binding.appLimitSwitch.setChecked(presenter.isSwitchEnabled());
  }
}
