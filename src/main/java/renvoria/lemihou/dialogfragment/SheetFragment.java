/*
 * getLayoutId names the sheet layout and initViews sets up the grid, so initViews needs
 * mRecyclerView already bound. A tap on the close image ends in dismiss().
 */
package renvoria.lemihou.dialogfragment;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import renvoria.lemihou.R;
import renvoria.lemihou.adapter.RecyleviewAdapterTextImg;
import renvoria.lemihou.base.BaseBottomSheetFragment;

/**
 * Bottom sheet built from dialog_sheet: a three-column grid plus a close image that calls dismiss().
 */
public class SheetFragment extends BaseBottomSheetFragment
{
    @Bind(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @Bind(R.id.img_x)
    ImageView imgX;
    private RecyleviewAdapterTextImg adapter;
    private List<String> items = new ArrayList<>();

    @Override
    public int getLayoutId()
    {
        return R.layout.dialog_sheet;
    }

    @Override
    public void initViews()
    {
        // Each call adds six empty entries and nothing clears the list, so a second call would
        // leave twelve.
        for (int i = 0; i < 6; i++)
        {
            items.add("");
        }
        // Span count 3 places items three per row, so six items take two rows.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));

        mRecyclerView.setAdapter(adapter);
    }

    @OnClick(R.id.img_x)
    public void onViewClicked() {
        dismiss();
    }
}
