/*
 * One accessibility delegate class whose behaviour depends on the type code: it describes a
 * ViewPager, a MaterialButtonToggleGroup, a CheckableImageButton or a NavigationMenuItemView. The
 * host given to the constructor is cast to the class that matches the type, so the two must agree.
 * For a pager it reports whether it can scroll, offers forward and backward scroll actions, and
 * carries out those actions by changing the current item when the base delegate does not handle
 * them. The other types add checked state or, for the toggle group, the button's position in the
 * group.
 */
package app.viewpager;

import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.internal.NavigationMenuItemView;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat.CollectionItemInfoCompat;
import androidx.viewpager.widget.PagerAdapter;

public final class PagerAccessibilityDelegate extends AccessibilityDelegateCompat
{
    // 0: ViewPager, 1: MaterialButtonToggleGroup, 2: CheckableImageButton, otherwise NavigationMenuItemView
    public final int type;
    public final View host;

    public PagerAccessibilityDelegate(View host, final int type) {
        super();
        this.type = type;
        this.host = host;
    }

    @Override public final void onInitializeAccessibilityNodeInfo( View view, AccessibilityNodeInfoCompat info ) {
        switch ( type ) {
            case 0:
                super.onInitializeAccessibilityNodeInfo( view, info );
                info.setClassName( ViewPager.class.getName() );
                ViewPager viewPager = ( ViewPager ) host;
                PagerAdapter pagerAdapter = viewPager.getAdapter();
                // The pager counts as scrollable only when it has an adapter with more than one
                // page.
                info.setScrollable( pagerAdapter != null && pagerAdapter.getCount() > 1 );
                if ( viewPager.canScrollHorizontally( 1 ) ) {
                    // 4096 is the scroll-forward action and 8192 the scroll-backward action; each
                    // is offered only when the pager can move in that direction, so the first page
                    // offers only forward.
                    info.addAction( 4096 );
                }
                if ( viewPager.canScrollHorizontally( -1 ) ) {
                    info.addAction( 8192 );
                    return;
                }
                return;
            case 1:
                super.onInitializeAccessibilityNodeInfo( view, info );
                MaterialButtonToggleGroup materialButtonToggleGroup = ( MaterialButtonToggleGroup ) host;
                materialButtonToggleGroup.getClass();
                // index of the button among the visible buttons of the group
                int buttonIndex = -1;
                if ( view instanceof MaterialButton ) {
                    int visibleButtons = 0;
                    // Counts the visible MaterialButton children that come before the view. For
                    // example, with children A (visible), B (GONE) and C (visible), the view C
                    // gets index 1. If the view is not a child of the group, the index stays -1.
                    for ( int childIndex = 0; childIndex < materialButtonToggleGroup.getChildCount(); childIndex++ ) {
                        if ( materialButtonToggleGroup.getChildAt( childIndex ) == view ) {
                            buttonIndex = visibleButtons;
                            break;
                        }
                        if ( materialButtonToggleGroup.getChildAt( childIndex ) instanceof MaterialButton && materialButtonToggleGroup.getChildAt( childIndex ).getVisibility() != View.GONE ) {
                            visibleButtons++;
                        }
                    }
                }
                // The view must be a MaterialButton here, or the cast throws. It sits at row 0
                // with span 1, with its visible index as column; it is no heading, and it is
                // selected while checked.
                info.setCollectionItemInfo( CollectionItemInfoCompat.obtain( 0, 1, buttonIndex, 1, false, ( ( MaterialButton ) view ).isChecked() ) );
                return;
            case 2:
                super.onInitializeAccessibilityNodeInfo( view, info );
                CheckableImageButton checkableImageButton = ( CheckableImageButton ) host;
                info.setCheckable( checkableImageButton.isCheckable() );
                info.setChecked( checkableImageButton.isChecked() );
                return;
            default:
                super.onInitializeAccessibilityNodeInfo( view, info );
                // Only the checkable flag comes from the menu item; the checked state is not set
                // here.
                info.setCheckable( ( ( NavigationMenuItemView ) host ).getItemData().isCheckable() );
                return;
        }
    }

    @Override public final void onInitializeAccessibilityEvent( View view, AccessibilityEvent accessibilityEvent ) {
        switch ( type ) {
            case 0:
                super.onInitializeAccessibilityEvent( view, accessibilityEvent );
                accessibilityEvent.setClassName( ViewPager.class.getName() );
                ViewPager viewPager = ( ViewPager ) host;
                PagerAdapter pagerAdapter = viewPager.getAdapter();
                accessibilityEvent.setScrollable( pagerAdapter != null && pagerAdapter.getCount() > 1 );
                // 4096 is the view-scrolled event type; for it the event reports the page count,
                // and both from and to index are set to the current item.
                if ( accessibilityEvent.getEventType() == 4096 ) {
                    ViewPager viewPager2 = ( ViewPager ) host;
                    PagerAdapter pagerAdapter2 = viewPager2.getAdapter();
                    if ( pagerAdapter2 != null ) {
                        accessibilityEvent.setItemCount( pagerAdapter2.getCount() );
                        accessibilityEvent.setFromIndex( viewPager2.getCurrentItem() );
                        accessibilityEvent.setToIndex( viewPager2.getCurrentItem() );
                    }
                    return;
                }
                return;
            case 2:
                super.onInitializeAccessibilityEvent( view, accessibilityEvent );
                accessibilityEvent.setChecked( ( ( CheckableImageButton ) host ).isChecked() );
                return;
            // The toggle group and the navigation item get only the base event data.
            default:
                super.onInitializeAccessibilityEvent( view, accessibilityEvent );
                return;
        }
    }

    @Override public final boolean performAccessibilityAction( View view, int i, Bundle bundle ) {
        boolean z = true;
        // Only the pager type adds its own handling; every other type returns the base result
        // unchanged.
        if ( type != 0 ) {
            return super.performAccessibilityAction( view, i, bundle );
        }
        boolean superPerformAccessibilityAction = super.performAccessibilityAction( view, i, bundle );
        // The pager fallback runs only when the base delegate did not handle the action. A forward
        // action moves one page on if the pager can scroll that way and returns true; if it
        // cannot, the result is the base result, false.
        if ( !superPerformAccessibilityAction && ( i == 4096 ) ) {
            ViewPager viewPager = ( ViewPager ) host;
            if ( viewPager.canScrollHorizontally( 1 ) ) {
                int i2 = viewPager.getCurrentItem() + 1;
                viewPager.setCurrentItem( i2 );
                return z;
            }
        }
        if ( !superPerformAccessibilityAction && ( i == 8192 ) ) {
            ViewPager viewPager2 = ( ViewPager ) host;
            if ( viewPager2.canScrollHorizontally( -1 ) ) {
                int i3 = viewPager2.getCurrentItem() - 1;
                viewPager2.setCurrentItem( i3 );
                return z;
            }
        }
        z = superPerformAccessibilityAction;
        return z;
    }
}
