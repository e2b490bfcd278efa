/* Stand-in for MagicIndicator (not served by any registry): a plain tab strip that follows a pager. */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

/** One tab title; told as the pager leaves and enters its page. */
public interface IPagerTitleView {
    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);

    void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight);

    void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight);
}
