package com.mellavel.screencast.Jfragment;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.ahzy.common.base.BaseFragment;

import java.util.List;

/**
 * Fragment 懒加载
 */
public abstract class LazyFragment extends BaseFragment {
    //第一次是否加载
    public boolean loadOnce = false;

    /**
     * 是否第一次可见，初始化与 onHiddenChanged 保持一致
     */
    private boolean mIsFirstVisible = true;

    /**
     * hide()、show() 不会触发 setUserVisibleHint()
     * 增加一个 view 创建的可见状态
     */
    private boolean isViewCreated = false;

    /**
     * 当前 Fragment 是否可见
     */
    private boolean currentVisibleState = false;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // 当前 view 还没创建，记录用户可见状态，在 onActivityCreated 中会根据这个状态来设置可见与否
        if (!isViewCreated) {
            return;
        }

        // 对于已经在前台显示的 Fragment 不重复触发显示
        if (isVisibleToUser && !currentVisibleState) {
            dispatchUserVisibleHint(true);
        } else if (!isVisibleToUser && currentVisibleState) {
            // 对于已经隐藏的 Fragment 不重复触发隐藏
            dispatchUserVisibleHint(false);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        isViewCreated = true;
        // setUserVisibleHint() 有可能在 fragment 的生命周期外被调用
        if (!isHidden() && getUserVisibleHint()) {
            dispatchUserVisibleHint(true);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            dispatchUserVisibleHint(false);
        } else {
            dispatchUserVisibleHint(true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first visibility is dispatched from onActivityCreated. This branch only
        // re-dispatches on later resumes that were not already visible.
        if (!mIsFirstVisible && !isHidden() && !currentVisibleState && getUserVisibleHint()) {
            dispatchUserVisibleHint(true);
        }
    }

    /**
     * 若把 Fragment 嵌套 Fragment 的情况也考虑进来
     * 例如在 ViewPager 中嵌套 ViewPager 就会出现问题
     * 所以再 Fragment 隐藏时要先隐藏子 Fragment
     * 并且不能通过 !isHidden() 去判断可见状态
     */
    @Override
    public void onPause() {
        super.onPause();
        // Pager 在滚动过程中强行切换，会出现前后两个 Fragment 的 pause 在 resume 之后
        // 故不用 !isHidden() 而用 getUserVisibleHint() 来兼容
        if (currentVisibleState && getUserVisibleHint()) {
            dispatchUserVisibleHint(false);
        }
    }

    public void dispatchUserVisibleHint(boolean isVisible) {
        // 设置新状态之前，判断是否为父容器隐藏而隐藏自己
        // 若父容器隐藏而隐藏自己，则不进行分发操作
        if (isVisible && isParentInvisible()) {
            return;
        }
        // 现在 Fragment 的显示状态已经发生变化
        // 不管是真正可见还是真正隐藏都应该分清该 Fragment 的子 Fragment
        // 根据显示状态进行相应的显示或隐藏操作

        // 由于该方法可能被 setUserVisibleHint() 和 onHiddenChanged()
        // 及 onResume() 和 onPause() 中调用
        // 而有时间先后差异，所以每一次如果状态没有变化不应该继续向下分发
        // 例如快速从两个 Fragment 中切换，会出现两次 onPause() 连续
        // 和两次 onResume() 连续调用，设置一下分发门槛
        if (!isViewCreated) {
            return;
        }

        // Repeated calls with an unchanged state stop here, so onVisible and onInvisible fire once
        // per real change.
        if (currentVisibleState == isVisible) {
            return;
        }
        // The state is updated before any children are dispatched. A child's isParentInvisible
        // reads this value, so children only become visible after their parent does.
        currentVisibleState = isVisible;

        // On showing, the fragment itself runs first and then its children. On hiding, children go
        // first and the fragment itself goes last.
        if (isVisible) {
            if (mIsFirstVisible) {
                mIsFirstVisible = false;
            }
            onVisible();
            dispatchChildVisibleState(true);
        } else {
            dispatchChildVisibleState(false);
            onInvisible();
        }

    }

    protected void onInvisible() {
    }


    /**
     * 避免在 ViewPager 中嵌套 ViewPager 时，父 Fragment 为 ViewPager 中的非第一个 Fragment 时
     * 它走了 setUserVisibleHint 之后再加到 ViewPager 中的子 Fragment 会重复分发
     * 如：Tab1 -> Tab2 -> Tab21
     * 当前选择 Tab1，而 Tab2 中的 Tab21 会受到通知而显示走两遍
     * 所以要在分发前判断一下父容器是否可见
     */
    public boolean isParentInvisible() {
        Fragment parentFragment = getParentFragment();
        // 符合以下任意一条则是真正可见：
        // 1. 父 Fragment 正在前台
        // 2. 没有父 Fragment 并且自己手动调用 setUserVisibleHint(true)
        // 3. 没有父 Fragment 并且自己不是通过 hide() 而隐藏
        if (parentFragment instanceof LazyFragment) {
            LazyFragment fragment = (LazyFragment) parentFragment;
            return !fragment.isSupportVisible();
        }
        // A missing parent, or a parent that is not a LazyFragment, counts as visible.
        return false;
    }

    private void dispatchChildVisibleState(boolean visible) {
        FragmentManager childFragmentManager = getChildFragmentManager();
        List<Fragment> fragments = childFragmentManager.getFragments();
        if (!fragments.isEmpty()) {
            for (Fragment child : fragments) {
                // Children that are hidden or whose user-visible hint is false are skipped.
                if (child instanceof LazyFragment
                        && !child.isHidden()
                        && child.getUserVisibleHint()) {
                    ((LazyFragment) child).dispatchUserVisibleHint(visible);
                }
            }
        }
    }

    protected void onVisible() {
        // lazyLoad runs at most once per view. onDestroyView resets mIsFirstVisible and loadOnce,
        // so a recreated view is loaded again.
        if (!loadOnce) {
            loadOnce = true;
            lazyLoad();
        }
        onFragmentResume();
    }

    //供子类调用的 Fragment 可见时被调用的方法
    protected void onFragmentResume() {
    }

    public boolean isSupportVisible() {
        return currentVisibleState;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // currentVisibleState is left as it was. isViewCreated blocks dispatch until
        // onActivityCreated sets it again.
        isViewCreated = false;
        mIsFirstVisible = true;
        loadOnce = false;
    }

    /**
     * 抽象方法
     * 懒加载，由子类实现
     */
    protected abstract void lazyLoad();
}
