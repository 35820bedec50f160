/*
 * Dialog that shows a line's flow usage as a two-slice pie with text. The constructor only stores
 * the totals, and onCreate builds the view from them.
 */
package com.syrelia.mytel.palm.home;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.widget.TextView;

import com.syrelia.mytel.palm.R;
import com.syrelia.mytel.palm.widget.QinxinPiechartView;

public class FlowDetailDialog extends Dialog {
    private float usedFlow;
    /**
     * Both values are read once in onCreate, so changing them after show has no effect on the
     * display.
     */
    private float totalFlow;

    public FlowDetailDialog(@NonNull Context context, float totalFlow, float usedFlow) {
        super(context);
        this.usedFlow = usedFlow;
        this.totalFlow = totalFlow;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qinxin_dialog_flow_detail);
        // Touches outside do not close the dialog; the close view wired below does.
        setCanceledOnTouchOutside(false);
        findViewById(R.id.qinxin_dialog_flow_detail_close).setOnClickListener(new DismissClickListener(this));

        QinxinPiechartView pieView = (QinxinPiechartView) findViewById(R.id.qinxin_dialog_flow_detail_pie);
        // Slice 0 is the used amount and slice 1 is the remainder. For example, total 100 and used
        // 30 give slices 30 and 70.
        QinxinPiechartView.Statistic [] stats = new QinxinPiechartView.Statistic[2];
        stats[0] = new QinxinPiechartView.Statistic();
        stats[0].color = Color.parseColor("#e9466a");
        stats[0].value = usedFlow;

        stats[1] = new QinxinPiechartView.Statistic();
        stats[1].color = Color.parseColor("#ededed");
        stats[1].value = totalFlow - usedFlow;

        pieView.update(stats, true);

        TextView leftText = (TextView) findViewById(R.id.qinxin_dialog_flow_detail_left);
        // Float concatenation shows the remainder with a decimal, for example 70.0.
        leftText.setText((totalFlow - usedFlow) + "");

        TextView descText = (TextView) findViewById(R.id.qinxin_dialog_flow_detail_desc);
        // The text lists the total and the used amount, each with an M suffix.
        descText.setText("赠送资源总量：" + totalFlow + "M\n" + "已使用：" + usedFlow + "M");
    }


}
