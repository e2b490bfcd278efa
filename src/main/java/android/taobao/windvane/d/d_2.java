/*
 * Manages overlays drawn over a host view: a loading view, an error page wrapped in a LinearLayout
 * container, a navigation bar and a tip bar that slides in and out. Each overlay is added to the
 * host view's parent, or to the grandparent when adding to the parent throws, so the host view
 * must already be attached for overlays to appear. The error page is mounted through b(View),
 * which uses the AtomicBoolean j so that only one mount runs at a time. It records its visibility
 * in k, and f() and g() keep k in step with the container. The tip bar removes itself once its
 * slide-out animation ends.
 */
package android.taobao.windvane.d;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.taobao.windvane.view.AbstractNaviBar;
import android.taobao.windvane.view.WebErrorView;
import android.taobao.windvane.view.WebWaitingView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.concurrent.atomic.AtomicBoolean;

public class d_2 {

    // 加载中界面
    private View a = null;

    // 错误页界面
    private View b = null;

    // 悬浮头部
    private AbstractNaviBar c = null;

    /**
     * Context used to build the waiting view, the error view, the container and the tip bar.
     */
    private Context g;

    // 宿主视图, 其父布局用来挂载各个浮层
    private View f;

    // 提示条
    private TextView d;

    // 由 a() 置位、b() 清除的标记
    private boolean  h        = false;
    // 提示条是否还响应点击
    private boolean  i    = true;
    // 错误页正在挂载中
    private AtomicBoolean j = new AtomicBoolean(false) ;
    // 错误页是否可见
    private boolean k = false;
    // 错误页容器
    private LinearLayout e;

    public d_2(Context context, View hostView) {
        this.g = context;
        this.f = hostView;
        d = null;
        h = false;
        i = true;
        // The container exists before any error view, so b(View), f() and g() can add to it and
        // read its parent and visibility from the start.
        e = new LinearLayout(context);
    }

    // 显示加载中界面
    public void d() {
        if (a == null) {
            // Built only once; a(View) attaches it hidden, so the lines below bring it forward and
            // make it visible.
            a = new WebWaitingView(g);
            a(a);
        }
        a.bringToFront();
        if (a.getVisibility() != View.VISIBLE) {
            a.setVisibility(View.VISIBLE);
        }
    }

    // 隐藏加载中界面
    public void e() {
        if (a != null) {
            if (a.getVisibility() != View.GONE) {
                a.setVisibility(View.GONE);
            }
        }
    }

    // 显示错误页
    public void f() {
        if (b == null) {
            b = new WebErrorView(g);
            b(b);
        } else if (e.getParent() == null) {
            b(b);
        }
        // Drawn above its siblings, such as the loading view, and k changes only when the
        // visibility actually changes.
        e.bringToFront();
        if (e.getVisibility() != View.VISIBLE) {
            e.setVisibility(View.VISIBLE);
            k = true;
        }
    }

    // 隐藏错误页
    public void g() {
        if (e != null) {
            if (e.getVisibility() != View.GONE) {
                e.setVisibility(View.GONE);
                k = false;
            }
        }
    }

    // 获取错误页界面, 没有时创建
    public View i() {
        if (b == null) {
            // If another mount holds j, b(View) returns without storing the view, and b keeps its
            // earlier value.
            b(new WebErrorView(g));
        }
        
        return b;
    }

    public void j() {
        if (c != null) {
            // Forwards to the navigation bar only when one is set; otherwise nothing happens.
            c.a();
        }
    }

    // 隐藏悬浮头部
    public void k() {
        if (c != null) {
            if (c.getVisibility() != View.GONE) {
                c.setVisibility(View.GONE);
            }
        }
    }

    public void b() {
        h = false;
    }

    public void a() {
        h = true;
    }

    /**
     * 设置错误页界面
     * 
     */
    public void b(View view) {
        // compareAndSet lets only one caller mount at a time; a call made while j is set returns
        // at once and leaves b unchanged.
        if (view == null || !j.compareAndSet(false, true)) {
            return;
        }
        b = view;
        // Kept hidden here, so a mount never shows the page by itself; f() is what makes it
        // visible.
        e.setVisibility(View.GONE);
        ViewParent viewParent = b.getParent();
        // A view can have only one parent, so it is detached first; adding a view that still has a
        // parent throws IllegalStateException.
        if (viewParent != null && viewParent instanceof ViewGroup) {
            ((ViewGroup) viewParent).removeView(b);
        }
        // The error view takes the host's layout size. RelativeLayout params are copied before
        // CENTER_HORIZONTAL is added, so the host's own params object stays unchanged.
        ViewGroup.LayoutParams params = f.getLayoutParams();
        if (params == null) {
            params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        if (params instanceof RelativeLayout.LayoutParams) {
            params = new RelativeLayout.LayoutParams((RelativeLayout.LayoutParams) params);
            ((RelativeLayout.LayoutParams) params).addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        }
        // The same params object is used both for the view inside the container and for the
        // container inside the host's parent.
        e.addView(b, params);
        e.setBackgroundColor(Color.WHITE);
        e.setAlpha(1);
        ViewParent parent = f.getParent();
        if (parent != null) {
            try {
                // The container is only added while detached, so a second mount swaps the child
                // view but does not add the container twice.
                if (e.getParent() == null) {
                    ((ViewGroup) parent).addView(e, params);
                }
                j.set(false);
            } catch (Exception ex) {
                ViewParent grandparent = parent.getParent();
                if (grandparent != null) {
                    if (e.getParent() == null) {
                        ((ViewGroup) grandparent).addView(e, params);
                    }
                }
                j.set(false);
            }
        } else {
            // With no host parent the container stays detached, and a later f() sees e.getParent()
            // == null and mounts it again.
            j.set(false);
        }
    }

    /**
     * 设置加载loading界面
     * 
     */
    public void a(View view) {
        if (view == null) {
            return;
        }
        a = view;
        // Hidden on attach; d() is what shows it.
        a.setVisibility(View.GONE);
        ViewParent viewParent = a.getParent();
        if (viewParent != null && viewParent instanceof ViewGroup) {
            ((ViewGroup) viewParent).removeView(a);
        }
        // Always full-size RelativeLayout params centred horizontally, unlike the error page,
        // which copies the host's params.
        ViewGroup.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        ((RelativeLayout.LayoutParams) params).addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        // With no host parent the view is stored but not attached, and d() does not try to attach
        // it again because a is no longer null.
        ViewParent parent = f.getParent();
        if (parent != null) {
            try {
                ((ViewGroup) parent).addView(a, params);
            } catch (Exception ex) {
                ViewParent grandparent = parent.getParent();
                if (grandparent != null) {
                    ((ViewGroup) grandparent).addView(a, params);
                }
            }
        }
    }

    /**
     * 设置悬浮头部
     * 
     */
    public void a(AbstractNaviBar naviBar) {
        // 先清理掉上次设置的
        if (c != null) {
            // The previous bar is hidden and dropped but stays in its parent; the new bar is
            // stored but not attached here.
            c.setVisibility(View.GONE);
            c = null;
        }

        // 清理之后，在判断是否需要再重新贴这个navibar

        if (naviBar == null) {
            return;
        }
        this.c = naviBar;
    }

    public void a(int keyCode) {
        // Only key code 1 reaches the navigation bar.
        if (c != null && keyCode == 1) {
            c.b();
        }
    }

    // 显示提示条, 6 秒后自动收起, 点击时提前收起
    public void a(final Drawable iconResId, final String tips, final int height) {
        // A new bar is built when none exists or the text differs. A null tips value with an
        // existing bar reuses the old bar and its text.
        if (d == null || (tips != null && !tips.equals(d.getText()))) {
            b(iconResId, tips, height);
        }
        d.bringToFront();
        // Reset to 0 before the slide-in starts from -height.
        d.setTranslationY(0);
        // Captured so that the end listener removes this exact bar even if d is replaced by a
        // later call.
        final TextView tip = d;
        i = true;
        // Slide-in goes from -height to 0 in 1000 ms, and the slide-out starts 6000 ms after the
        // set starts. With height 120 the bar comes down during the first second, stays until 6 s,
        // then slides back to -120 and is removed at 7 s.
        ObjectAnimator animator = ObjectAnimator.ofFloat(d, "translationY", -height, 0);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.setDuration(1 * 1000);
        final ObjectAnimator animator2 = ObjectAnimator.ofFloat(d, "translationY", 0, -height);
        animator2.setDuration(1 * 1000);
        animator2.setInterpolator(new DecelerateInterpolator());
        final AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(animator);
        animatorSet.play(animator2).after(6000);
        animator2.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                ViewParent viewParent = tip.getParent();
                if (viewParent != null && viewParent instanceof ViewGroup) {
                    ((ViewGroup) viewParent).removeView(tip);
                }
                // d is cleared only while it still points to this bar, so a newer bar made by a
                // later call is kept.
                if (d == tip) {
                    d = null;
                }
            }

            @Override
            public void onAnimationCancel(Animator animator) {
                // Runs if the slide-out is cancelled, and it removes whatever bar d holds at that
                // time, not the captured one.
                if (d != null) {
                    ViewParent viewParent = d.getParent();
                    if (viewParent != null && viewParent instanceof ViewGroup) {
                        ((ViewGroup) viewParent).removeView(d);
                    }
                    d = null;
                }
            }
        });
        animatorSet.start();
        
        // A click cancels the timed set and plays the slide-out at once. Because the slide-out
        // starts at 0, a click during the slide-in jumps the bar to 0 before it slides up, and the
        // end listener then removes it.
        d.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // i is reset each time a tip is shown. So only the first click on a tip ends it
                // early.
                if(i) {
                    animatorSet.cancel();
                    AnimatorSet animatorSet2 = new AnimatorSet();
                    animatorSet2.play(animator2);
                    animatorSet2.start();
                    i = false;
                }
            }
        });
    }

    // 创建提示条并挂到宿主视图的父布局上
    private void b(Drawable iconResId, final String tips, final int height) {
        // A new TextView is made on every call; any older bar is left to its own animation
        // listener to remove.
        d = new TextView(g);
        d.setTextColor(Color.parseColor("#666666"));
        d.setBackgroundColor(Color.parseColor("#ffe7b3"));
        d.setText(tips);
        d.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        d.setGravity(Gravity.CENTER_VERTICAL);
        
        ViewParent tipParent = d.getParent();
        if (tipParent != null && tipParent instanceof ViewGroup) {
            ((ViewGroup) tipParent).removeView(d);
        }
        if(iconResId!=null){
        	// setCompoundDrawables uses the drawable's existing bounds, so they are set to its
        	// minimum size first.
        	iconResId.setBounds(0, 0, iconResId.getMinimumWidth(), iconResId.getMinimumHeight()); 
            d.setCompoundDrawables(iconResId, null, null, null);  
            // The gap and left padding are a tenth of the bar height, for example 12 px when the
            // height is 120.
            d.setCompoundDrawablePadding(height/10);
            d.setPadding(height/10, 0, 0, 0);
        }
        try {
            // Any Throwable from setting the elevation is swallowed, so the bar is still attached
            // without it.
            d.setElevation(2);
        } catch (Throwable e) {
            
        } 
        // Full width at the height passed in, which is also the distance the slide animations
        // move.
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        ViewParent parent = f.getParent();
        if (parent != null) {
            try {
                ((ViewGroup) parent).addView(d, params);
            } catch (Exception e) {
                ViewParent parentParent = parent.getParent();
                if (parentParent != null) {
                    ((ViewGroup) parentParent).addView(d, params);
                }
            }
        }
    }

    public boolean c() {
        return h;
    }

	public boolean h() {
        // True from the moment f() makes the container visible until g() hides it; changes made to
        // e elsewhere are not tracked.
        return k;
	}
}
