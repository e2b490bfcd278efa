/* Stand-in for MagicIndicator (not served by any registry): a plain tab strip that follows a pager. */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

/** The mark under the selected title; a View drawn behind the titles. */
public interface IPagerIndicator {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);
}
