/*
 * Lists message center entries and opens a detail screen when one is tapped. onBindViewHolder
 * fills in the title, time and content, shows the unread marker when isRead is the string "0", and
 * attaches a new click listener to the row container. The listener picks the screen from msgType:
 * 0 opens message details with the message ID, 1 opens prize receipt with tableID, and 2 opens
 * express details with tableID and msgT. Any other msgType does nothing.
 */
package renvoria.lemihou.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.List;

import renvoria.lemihou.R;
import renvoria.lemihou.activity.ExpressDetailsActivity;
import renvoria.lemihou.activity.MessageDetailsActivity;
import renvoria.lemihou.activity.ReceivePrizesActivity;
import renvoria.lemihou.bean.MessageBean;

/*******
 =======消息中心--recyclerview适配器=======
 *******************************/
public class RecyleviewAdapterMessageCenter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<MessageBean.ResultBean> list;

    public RecyleviewAdapterMessageCenter(Context context, List<MessageBean.ResultBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 创建一个View
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recyleview_adapter_message_center, parent, false);
        // 创建一个ViewHolder
        MessageCenterViewHolder holder = new MessageCenterViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        MessageCenterViewHolder holder1 = (MessageCenterViewHolder) holder;
        MessageBean.ResultBean bean = list.get(position);
        holder1.POSITION = position;
        holder1.tvTitle.setText(bean.getMsgTitle());
        // Only the exact string "0" marks the message as unread; every other value hides the
        // marker.
        if (bean.getIsRead().equals("0")) {
            holder1.tvRed.setVisibility(View.VISIBLE);
        } else {
            holder1.tvRed.setVisibility(View.GONE);
        }
        holder1.tvTime.setText(bean.getCreateDate());
        holder1.tvContent.setText(bean.getMsgContent());

        //点击跳转到另一个页面
        holder1.mRelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The entry is looked up again at click time, so the tap uses whatever item is at
                // that index when it happens.
                if (list.get(position).getMsgType() == 0) {
                    Intent intent1 = new Intent(context, MessageDetailsActivity.class);
                    intent1.putExtra("MsgID", list.get(position).getID());
                    // FLAG_ACTIVITY_NEW_TASK lets the activity start from a context that is not an
                    // Activity, and FLAG_ACTIVITY_CLEAR_TOP removes any activities above an
                    // existing instance of the target.
                    intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent1);
                } else if (list.get(position).getMsgType() == 1) {
                    Intent intent1 = new Intent(context, ReceivePrizesActivity.class);
                    intent1.putExtra("ProSetID", list.get(position).getTableID());
                    intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent1);
                } else if (list.get(position).getMsgType() == 2) {
                    Intent intent1 = new Intent(context, ExpressDetailsActivity.class);
                    // WulNo carries the same tableID value that type 1 sends as ProSetID, and From
                    // carries msgT.
                    intent1.putExtra("WulNo", list.get(position).getTableID());
                    intent1.putExtra("From", list.get(position).getMsgT());
                    intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent1);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // The count follows the list's current size, so the caller must notify the adapter
        // whenever it changes the list.
        return list.size();
    }

    /*************
     * 初始化视图
     ***********/
    public class MessageCenterViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.tv_title)
        TextView tvTitle;
        @Bind(R.id.tv_red)
        TextView tvRed;
        @Bind(R.id.tv_time)
        TextView tvTime;
        @Bind(R.id.tv_content)
        TextView tvContent;
        @Bind(R.id.mRelativeLayout)
        RelativeLayout mRelativeLayout;

        int POSITION;

        public MessageCenterViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
