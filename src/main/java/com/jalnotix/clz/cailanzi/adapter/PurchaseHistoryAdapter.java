/*
 * Shows one line per PurchaseHistory record, with its display date, order number, a payment-type
 * label and a signed amount. The label and sign both come from getCpType.
 */
package com.jalnotix.clz.cailanzi.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalnotix.clz.cailanzi.R;
import com.jalnotix.clz.cailanzi.entity.PurchaseHistory;

import java.util.List;

public class PurchaseHistoryAdapter extends RecyclerView.Adapter<PurchaseHistoryAdapter.MyViewHolder> {
    Context context;
    List<PurchaseHistory> list;

    public PurchaseHistoryAdapter(Context context, List<PurchaseHistory> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final MyViewHolder holder = new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_purchase_history, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        // getBcrDateShow is shown as given; no date formatting happens here.
        holder.time.setText(list.get(position).getBcrDateShow());
        holder.orderNo.setText(list.get(position).getONo());
        // Type codes "0" to "3" each get their own label and show the amount as a debit with "-".
        // Only "4", the refund label, shows it as a credit: for example, getCrMoney 12.5 with type
        // "4" displays "+12.5". Other codes leave both views unchanged.
        if (list.get(position).getCpType().equals("0")) {
            holder.payWay.setText("余额");
            holder.price.setText("-" + list.get(position).getCrMoney());
        } else if (list.get(position).getCpType().equals("1")) {
            holder.payWay.setText("支付宝");
            holder.price.setText("-" + list.get(position).getCrMoney());
        } else if (list.get(position).getCpType().equals("2")) {
            holder.payWay.setText("微信");
            holder.price.setText("-" + list.get(position).getCrMoney());
        } else if (list.get(position).getCpType().equals("3")) {
            holder.payWay.setText("充值");
            holder.price.setText("-" + list.get(position).getCrMoney());
        }else if (list.get(position).getCpType().equals("4")) {
            holder.payWay.setText("退款");
            holder.price.setText("+" + list.get(position).getCrMoney());
        }

    }

    @Override
    public int getItemCount() {
        // One row per record in the list passed to the constructor, which stays owned by the
        // caller.
        return list.size();
    }

    /**
     * Looks up the four text views once per inflated row.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView time;
        TextView orderNo;
        TextView price;
        TextView payWay;

        public MyViewHolder(View itemView) {
            super(itemView);
            time = (TextView) itemView.findViewById(R.id.item_purchase_time);
            orderNo = (TextView) itemView.findViewById(R.id.item_purchase_order_no);
            price = (TextView) itemView.findViewById(R.id.item_purchase_price);
            payWay = (TextView) itemView.findViewById(R.id.item_purchase_pay_way);

        }
    }
}
