// Stand-in for BaseRecyclerViewAdapterHelper's BaseQuickAdapter: rows bound through convert(),
// item clicks, one header row, an empty-view row and a load-more footer row.
package com.chad.library.adapter.base;

import android.os.Handler;
import android.os.Looper;
import android.support.annotation.IdRes;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {

    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    // Far from the view types the app's multi-type rows use.
    static final int HEADER_VIEW = Integer.MIN_VALUE + 1;
    static final int EMPTY_VIEW = Integer.MIN_VALUE + 2;
    static final int LOADING_VIEW = Integer.MIN_VALUE + 3;

    private static final int LOAD_IDLE = 0;
    private static final int LOAD_LOADING = 1;
    private static final int LOAD_FAIL = 2;
    private static final int LOAD_END = 3;

    private final int mLayoutResId;
    private List<T> mData;
    private RecyclerView mRecyclerView;
    private RequestLoadMoreListener mLoadMoreListener;
    private int mLoadState = LOAD_IDLE;
    private OnItemClickListener mOnItemClickListener;
    private LinearLayout mHeaderLayout;
    private View mEmptyView;

    public BaseQuickAdapter(@LayoutRes int layoutResId, @Nullable List<T> data) {
        mLayoutResId = layoutResId;
        mData = data == null ? new ArrayList<T>() : data;
    }

    public BaseQuickAdapter(@Nullable List<T> data) {
        this(0, data);
    }

    protected abstract void convert(K helper, T item);

    public void setNewData(@Nullable List<T> data) {
        mData = data == null ? new ArrayList<T>() : data;
        mLoadState = LOAD_IDLE;
        notifyDataSetChanged();
    }

    public void addData(@Nullable Collection<? extends T> newData) {
        if (newData == null || newData.isEmpty()) {
            return;
        }
        int old = mData.size();
        mData.addAll(newData);
        if (old == 0) {
            notifyDataSetChanged();
        } else {
            notifyItemRangeInserted(headerCount() + old, newData.size());
        }
    }

    public List<T> getData() {
        return mData;
    }

    @Nullable
    public T getItem(int position) {
        return position >= 0 && position < mData.size() ? mData.get(position) : null;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setOnLoadMoreListener(RequestLoadMoreListener listener, RecyclerView recyclerView) {
        mLoadMoreListener = listener;
        mLoadState = LOAD_IDLE;
        if (mRecyclerView == null) {
            mRecyclerView = recyclerView;
        }
        if (!mData.isEmpty()) {
            notifyDataSetChanged();
        }
    }

    public void loadMoreComplete() {
        setLoadState(LOAD_IDLE);
    }

    public void loadMoreEnd() {
        setLoadState(LOAD_END);
    }

    public void loadMoreFail() {
        setLoadState(LOAD_FAIL);
    }

    private void setLoadState(int state) {
        mLoadState = state;
        if (loadMoreCount() > 0) {
            notifyItemChanged(getItemCount() - 1);
        }
    }

    public void setEmptyView(@LayoutRes int layoutResId) {
        setEmptyView(layoutResId, mRecyclerView);
    }

    public void setEmptyView(@LayoutRes int layoutResId, ViewGroup parent) {
        if (parent == null) {
            throw new IllegalStateException("setEmptyView needs a parent or a bound RecyclerView");
        }
        setEmptyView(LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false));
    }

    public void setEmptyView(View emptyView) {
        mEmptyView = emptyView;
        if (mData.isEmpty()) {
            notifyDataSetChanged();
        }
    }

    @Nullable
    public View getEmptyView() {
        return mEmptyView;
    }

    public int addHeaderView(View header) {
        boolean first = mHeaderLayout == null;
        if (first) {
            mHeaderLayout = new LinearLayout(header.getContext());
            mHeaderLayout.setOrientation(LinearLayout.VERTICAL);
            mHeaderLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        mHeaderLayout.addView(header);
        if (first && !emptyShown()) {
            notifyItemInserted(0);
        }
        return mHeaderLayout.getChildCount() - 1;
    }

    /**
     * Binding again just replaces the remembered RecyclerView in this stub, whereas the library
     * throws when an adapter is bound twice.
     */
    public void bindToRecyclerView(RecyclerView recyclerView) {
        mRecyclerView = recyclerView;
        if (recyclerView.getAdapter() != this) {
            recyclerView.setAdapter(this);
        }
    }

    /**
     * With no known RecyclerView this stub returns null, whereas the library throws and asks for
     * the RecyclerView to be bound first.
     */
    @Nullable
    public View getViewByPosition(int position, @IdRes int viewId) {
        if (mRecyclerView == null) {
            return null;
        }
        RecyclerView.ViewHolder holder = mRecyclerView.findViewHolderForLayoutPosition(position);
        return holder instanceof BaseViewHolder ? ((BaseViewHolder) holder).getView(viewId) : null;
    }

    /**
     * Only remembers the RecyclerView; the library also gives a GridLayoutManager a span lookup so
     * the header, empty and load-more rows fill the whole width, which this stub does not.
     */
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        if (mRecyclerView == null) {
            mRecyclerView = recyclerView;
        }
    }

    private int headerCount() {
        return mHeaderLayout != null && mHeaderLayout.getChildCount() > 0 ? 1 : 0;
    }

    private boolean emptyShown() {
        return mEmptyView != null && mData.isEmpty();
    }

    private int loadMoreCount() {
        return mLoadMoreListener != null && !mData.isEmpty() ? 1 : 0;
    }

    @Override
    public int getItemCount() {
        if (emptyShown()) {
            return 1;
        }
        return headerCount() + mData.size() + loadMoreCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (emptyShown()) {
            return EMPTY_VIEW;
        }
        int header = headerCount();
        if (position < header) {
            return HEADER_VIEW;
        }
        int dataPos = position - header;
        return dataPos < mData.size() ? getDefItemViewType(dataPos) : LOADING_VIEW;
    }

    int getDefItemViewType(int dataPosition) {
        return 0;
    }

    @SuppressWarnings("unchecked")
    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == HEADER_VIEW) {
            return (K) new BaseViewHolder(wrap(mHeaderLayout, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        if (viewType == EMPTY_VIEW) {
            ViewGroup.LayoutParams lp = mEmptyView.getLayoutParams();
            return (K) new BaseViewHolder(wrap(mEmptyView,
                    lp != null ? lp.height : ViewGroup.LayoutParams.MATCH_PARENT));
        }
        if (viewType == LOADING_VIEW) {
            return (K) new BaseViewHolder(createLoadMoreView(parent));
        }
        final K holder = (K) new BaseViewHolder(createItemView(parent, viewType));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getAdapterPosition();
                if (mOnItemClickListener != null && position != RecyclerView.NO_POSITION) {
                    mOnItemClickListener.onItemClick(BaseQuickAdapter.this, v, position - headerCount());
                }
            }
        });
        return holder;
    }

    View createItemView(ViewGroup parent, int viewType) {
        return LayoutInflater.from(parent.getContext()).inflate(mLayoutResId, parent, false);
    }

    // The header and empty views are single views; each new holder gets a fresh frame around them.
    private static View wrap(View view, int height) {
        FrameLayout frame = new FrameLayout(view.getContext());
        frame.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        frame.addView(view);
        return frame;
    }

    /**
     * Builds a plain TextView footer in code, where the library inflates the layout of its
     * LoadMoreView, so the footer's look and texts come only from this method and bindLoadMore.
     */
    private View createLoadMoreView(ViewGroup parent) {
        TextView footer = new TextView(parent.getContext());
        int pad = (int) (12 * parent.getResources().getDisplayMetrics().density);
        footer.setPadding(pad, pad, pad, pad);
        footer.setGravity(Gravity.CENTER);
        footer.setTextColor(0xff999999);
        footer.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        footer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mLoadState == LOAD_FAIL && mLoadMoreListener != null) {
                    mLoadState = LOAD_LOADING;
                    ((TextView) v).setText("正在加载…");
                    mLoadMoreListener.onLoadMoreRequested();
                }
            }
        });
        return footer;
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        int type = holder.getItemViewType();
        if (type == HEADER_VIEW || type == EMPTY_VIEW) {
            return;
        }
        if (type == LOADING_VIEW) {
            bindLoadMore((TextView) holder.itemView);
            return;
        }
        convert(holder, getItem(position - headerCount()));
    }

    // The footer is bound when the list reaches its end: that asks the listener for the next page.
    private void bindLoadMore(TextView footer) {
        if (mLoadState == LOAD_IDLE && mLoadMoreListener != null) {
            mLoadState = LOAD_LOADING;
            final RequestLoadMoreListener listener = mLoadMoreListener;
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    if (mLoadMoreListener == listener && mLoadState == LOAD_LOADING) {
                        listener.onLoadMoreRequested();
                    }
                }
            });
        }
        footer.setText(mLoadState == LOAD_FAIL ? "加载失败，点击重试"
                : mLoadState == LOAD_END ? "没有更多了" : "正在加载…");
    }
}
