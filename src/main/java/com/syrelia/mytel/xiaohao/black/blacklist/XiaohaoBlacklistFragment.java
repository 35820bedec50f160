/*
 * Fragment that lists the blacklist of the slot given in its arguments, and wires the adapter, add
 * button and presenter together. The presenter is created in onViewCreated and reloads on each
 * resume. Each load ends with the presenter calling notifyUpdate, which pushes its current list
 * into the adapter.
 */
package com.syrelia.mytel.xiaohao.black.blacklist;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.syrelia.mytel.base.MytelBaseFragment;
import com.syrelia.mytel.xiaohao.databinding.BlacklistBinding;

public class XiaohaoBlacklistFragment extends MytelBaseFragment {

    private BlacklistBinding binding;
    XiaohaoBlacklistAdapter adapter;

    BlacklistPresenter presenter;

    @Nullable @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
        @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        binding = BlacklistBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.list.setLayoutManager(layoutManager);
        adapter = new XiaohaoBlacklistAdapter();
        binding.list.setAdapter(adapter);

        // Bundle.getLong returns 0 when the slotId key is missing.
        long slotId = getArguments().getLong("slotId");
        binding.addButton.setOnClickListener(new AddBlacklistClickListener(this, slotId));
        adapter.setItemLongClickListener(new BlacklistItemLongClickHandler(this));

        // On first display onResume runs after this, so refresh is called from both places.
        presenter = new BlacklistPresenter(this, slotId);
        presenter.refresh();
    }

    @Override public void onResume() {
        super.onResume();
        presenter.refresh();
    }

    @Override public void notifyUpdate() {
        // A null list from a failed load clears the rows.
        adapter.setBlacklist(presenter.getBlacklist());
    }
}
