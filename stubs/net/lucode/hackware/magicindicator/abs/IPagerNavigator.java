/* Stand-in for MagicIndicator (not served by any registry): a plain tab strip that follows a pager. */
package net.lucode.hackware.magicindicator.abs;

/** What a MagicIndicator shows; it hears the pager's moves. */
public interface IPagerNavigator {
    void onAttachToMagicIndicator();

    void onDetachFromMagicIndicator();

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    void notifyDataSetChanged();
}
