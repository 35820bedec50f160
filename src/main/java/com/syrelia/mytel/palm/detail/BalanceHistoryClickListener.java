/*
 * Opens the balance history screen when clicked. It passes the owning detail activity's presenter
 * bill items as the "data" extra, which QinxinBalanceHistoryActivity reads back as a serialized
 * list.
 */
package com.syrelia.mytel.palm.detail;

import android.content.Intent;
import android.view.View;

class BalanceHistoryClickListener implements View.OnClickListener {
    final QinxinBalanceDetailActivity activity;

    BalanceHistoryClickListener(QinxinBalanceDetailActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, QinxinBalanceHistoryActivity.class);
        intent.putExtra("data", activity.presenter.getBillItems());
        activity.startActivity(intent);
    }
}
