/*
 * Builds its whole view tree in code: a padded vertical root holding a rounded white sheet (a
 * title hidden until set, then a ListView of the items) and, below it, a rounded 取消 button. The
 * window is made transparent, bottom-aligned and full width, so only the rounded pieces show at
 * the bottom of the screen. Rows come from an ArrayAdapter whose getView restyles each row from
 * itemTextSize, so changing that field and notifying the adapter redraws rows in the new size.
 * Item taps pass through a lambda that reads onItemClickListener at tap time, so the listener can
 * be set before or after show.
 */
package renvoria.lemihou.widgt.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

/**
 * Sheet of choices at the bottom of the screen: an optional title, the items, and a separate
 * 取消 button that closes it. Item taps go to the OnDialogItemClickListener, which closes the
 * sheet itself when it should.
 */
public class ActionSheetDialog extends Dialog {
    private final TextView titleView;
    private final ArrayAdapter<String> adapter;
    private float itemTextSize = 17;
    private OnDialogItemClickListener onItemClickListener;

    /**
     * @param animateView a view to move along with the sheet; every caller passes null, and the
     *                    sheet moves alone
     */
    public ActionSheetDialog(Context context, String[] items, View animateView) {
        super(context);
        // Must come before setContentView, since the platform rejects window feature requests once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        float density = context.getResources().getDisplayMetrics().density;
        int pad = (int) (8 * density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);

        LinearLayout sheet = new LinearLayout(context);
        sheet.setOrientation(LinearLayout.VERTICAL);
        sheet.setBackground(rounded(density));
        titleView = new TextView(context);
        titleView.setGravity(Gravity.CENTER);
        titleView.setTextColor(Color.GRAY);
        titleView.setTextSize(13);
        titleView.setPadding(pad, pad * 2, pad, pad * 2);
        titleView.setVisibility(View.GONE);
        sheet.addView(titleView);
        ListView list = new ListView(context);
        // simple_list_item_1's root is a TextView, so the cast in getView holds.
        adapter = new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, items) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Style is set again on every call because rows are recycled and the text size can
                // change.
                TextView item = (TextView) super.getView(position, convertView, parent);
                item.setGravity(Gravity.CENTER);
                item.setTextColor(0xFF037BFF);
                item.setTextSize(itemTextSize);
                return item;
            }
        };
        list.setAdapter(adapter);
        // Taps with no listener set do nothing, and the sheet stays open.
        list.setOnItemClickListener((parent, view, position, id) -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(parent, view, position, id);
            }
        });
        sheet.addView(list);
        root.addView(sheet);

        TextView cancel = new TextView(context);
        cancel.setText("取消");
        cancel.setGravity(Gravity.CENTER);
        cancel.setTextColor(0xFF037BFF);
        cancel.setTextSize(17);
        cancel.setPadding(pad, pad * 2, pad, pad * 2);
        cancel.setBackground(rounded(density));
        // Only dismisses; the item listener hears nothing of a cancel.
        cancel.setOnClickListener(v -> dismiss());
        LinearLayout.LayoutParams cancelParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        cancelParams.topMargin = pad;
        root.addView(cancel, cancelParams);

        setContentView(root);
        Window window = getWindow();
        // Without a transparent window background the dialog's default frame would show around the
        // rounded corners and in the root's padding.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(Gravity.BOTTOM);
        // Called after setContentView; MATCH_PARENT width spans the screen and WRAP_CONTENT height
        // fits the sheet.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * A fresh drawable per view, since one Drawable instance keeps a single set of bounds and a
     * single callback.
     */
    private static GradientDrawable rounded(float density) {
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(8 * density);
        return background;
    }

    public void setTitleText(String title) {
        titleView.setText(title);
        // Null or empty hides the title row, so no blank band sits above the items.
        titleView.setVisibility(title == null || title.isEmpty() ? View.GONE : View.VISIBLE);
    }

    /** In sp. */
    public ActionSheetDialog setItemTextSize(float itemTextSize) {
        this.itemTextSize = itemTextSize;
        // Makes visible rows rebind through getView with the new size; returns this for chaining.
        adapter.notifyDataSetChanged();
        return this;
    }

    public void setOnItemClickListener(OnDialogItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
