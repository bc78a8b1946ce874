/*
 * Tests the shop tab of MainActivity: home banners and top categories, category product lists,
 * search, empty results, back navigation, product and banner links, the view buttons, and leaving
 * home while it loads. Lookups are scoped: category reads the rows of the recycler inside
 * layout_list, while text and empty look inside host_fragment. search plays the round trip through
 * ShopSearchActivity: it builds that screen from the intent MainActivity started, submits the
 * query with a search editor action and hands the intent that screen starts back through
 * onNewIntent. Every test begins with ArchiveTest.member, which returns the MainActivity used.
 */
package io.zenderen.zenderen;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import io.zenderen.zenderen.activity.MainActivity;
import io.zenderen.zenderen.activity.ShopSearchActivity;
import io.zenderen.zenderen.activity.WebviewActivity;
import org.junit.Test;
import org.robolectric.Robolectric;

public class ShopTest extends AppTest {

    static View root(MainActivity main) {
        // The decor view covers the whole window, so text checks see the toolbar as well as the
        // content.
        return main.getWindow().getDecorView();
    }

    /** The row of the category list (the main screen's list beside the shop) with this name. */
    static View category(MainActivity main, String name) {
        // Only rows currently laid out as children are checked; a missing name throws instead of
        // returning null, so the failure names the category.
        ViewGroup list = (ViewGroup) view(main, "layout_list").findViewById(R.id.recycler_view);
        for (int i = 0; i < list.getChildCount(); i++)
            if (showsText(list.getChildAt(i), name)) return list.getChildAt(i);
        throw new AssertionError("no category " + name);
    }

    /** The text of a view of the screen in the main host (the toolbar has a title_text of its own). */
    static String text(MainActivity main, String id) {
        // The id is resolved by name at run time, and the view found is cast to TextView, so the
        // name must belong to a TextView inside the host.
        View shown = view(main, "host_fragment").findViewById(main.getResources().getIdentifier(id, "id", main.getPackageName()));
        return ((TextView) shown).getText().toString();
    }

    static boolean empty(MainActivity main) {
        // A shown empty_view means the current list has no products.
        return view(main, "host_fragment").findViewById(R.id.empty_view).isShown();
    }

    /** Types a query into the shop search, which hands it back to MainActivity as Android delivers a SINGLE_TOP intent. */
    static void search(MainActivity main, String query) {
        view(main, "search_button").performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(ShopSearchActivity.class.getName(), open.getComponent().getClassName());
        ShopSearchActivity search = Robolectric.buildActivity(ShopSearchActivity.class, open).setup().get();
        search.searchInput.setText(query);
        // Sending IME_ACTION_SEARCH submits the query as the keyboard would; the search screen
        // must then finish and start MainActivity.
        search.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(search.isFinishing());
        Intent back = shadowOf(search).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), back.getComponent().getClassName());
        // Robolectric does not route the intent to the running instance, so onNewIntent is called
        // directly.
        main.onNewIntent(back);
    }

    @Test
    public void shopBannersCategoriesProductsAndSearch() throws Exception {
        MainActivity main = ArchiveTest.member("buyer@test.io");
        view(main, "nav_shop").performClick();
        waitFor("shop main", () -> showsText(root(main), "Aurora Line light stick"));
        for (String shown : new String[] {"Spring sale", "New arrivals", "Northern Lights (Platform)", "Albums", "Goods"})
            assertTrue(shown, showsText(root(main), shown));
        // Light sticks is a sub category, so it must not appear among the top-level categories.
        assertFalse("a sub category is not top level", showsText(root(main), "Light sticks"));

        category(main, "Albums").performClick();
        // Both title and count are awaited: two products sit in Albums, and the light stick
        // belongs elsewhere.
        waitFor("category products", () -> text(main, "title_text").equals("CATEGORY > Albums") && text(main, "count_text").startsWith("2"));
        assertTrue(showsText(view(main, "product_list"), "Summer Static (Platform)"));
        assertFalse(showsText(view(main, "product_list"), "light stick"));

        search(main, "stick");
        waitFor("search results", () -> text(main, "title_text").equals("SEARCH > stick") && text(main, "count_text").startsWith("1"));
        assertTrue(showsText(view(main, "product_list"), "Aurora Line light stick"));
    }

    @Test
    public void emptyResultsAndBackToSearch() throws Exception {
        MainActivity main = ArchiveTest.member("looker@test.io");
        view(main, "nav_shop").performClick();
        waitFor("categories", () -> showsText(root(main), "Goods"));
        // Goods holds only a sub category's products: its own list is empty.
        category(main, "Goods").performClick();
        // Goods has no products of its own, so its list is empty and its count starts with 0.
        waitFor("empty category", () -> text(main, "title_text").equals("CATEGORY > Goods") && empty(main));
        assertTrue(text(main, "count_text").startsWith("0"));

        search(main, "nothing like this");
        waitFor("no results", () -> text(main, "title_text").equals("SEARCH > nothing like this") && empty(main));
        assertTrue(text(main, "count_text").startsWith("0"));

        // The first back from the results goes back to the search box; the next one goes back in the shop.
        main.onBackPressed();
        // The first back starts ShopSearchActivity flagged with from_search_back.
        Intent again = shadowOf(main).getNextStartedActivity();
        assertEquals(ShopSearchActivity.class.getName(), again.getComponent().getClassName());
        assertTrue(again.getBooleanExtra("from_search_back", false));
        main.onBackPressed();
        // The second back starts nothing and keeps MainActivity open, going back to the Goods
        // category.
        assertNull(shadowOf(main).getNextStartedActivity());
        assertFalse(main.isFinishing());
        waitFor("back on the category", () -> text(main, "title_text").equals("CATEGORY > Goods"));
    }

    /** Each product cell of the shop home opens its own product's page; the main banner opens its link. */
    @Test
    public void productCellsAndBannerOpenTheirPages() throws Exception {
        MainActivity main = ArchiveTest.member("tapper@test.io");
        view(main, "nav_shop").performClick();
        waitFor("shop main", () -> showsText(root(main), "Aurora Line light stick"));
        for (String[] product : new String[][] {{"Northern Lights (Platform)", "1"}, {"Aurora Line light stick", "3"}}) {
            ((View) AlbumTest.withText(root(main), product[0]).getParent()).performClick();
            Intent page = shadowOf(main).getNextStartedActivity();
            assertEquals(WebviewActivity.class.getName(), page.getComponent().getClassName());
            assertEquals("https://shop.zenderen.io/product/" + product[1], page.getStringExtra("url"));
        }
        // A tap on the banner pager must start an ACTION_VIEW intent carrying the sale link as its
        // data.
        tap(view(main, "pager"));
        Intent banner = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, banner.getAction());
        assertEquals("https://shop.zenderen.io/sale", banner.getDataString());
    }

    /** Whether the button shows its selected (dark) icon. */
    static boolean selected(MainActivity main, String id) {
        android.graphics.drawable.Drawable icon = ((android.widget.ImageView) view(main, id)).getDrawable();
        // The icon must be a GradientDrawable, or the cast throws; selection is an exact match of
        // its color with the opaque dark value.
        return ((android.graphics.drawable.GradientDrawable) icon).getColor().getDefaultColor() == 0xFF212121;
    }

    /** The view buttons of a category's products: the one of the view shown is the selected one. */
    @Test
    public void viewButtonsShowTheViewShown() throws Exception {
        MainActivity main = ArchiveTest.member("viewer@test.io");
        view(main, "nav_shop").performClick();
        waitFor("categories", () -> showsText(root(main), "Albums"));
        category(main, "Albums").performClick();
        waitFor("category products", () -> text(main, "count_text").startsWith("2"));
        // Each click must select its own button and unselect the other.
        view(main, "list_button").performClick();
        assertTrue(selected(main, "list_button"));
        assertFalse(selected(main, "grid_button"));
        view(main, "grid_button").performClick();
        assertTrue(selected(main, "grid_button"));
        assertFalse(selected(main, "list_button"));
    }

    /** Leaving the shop home before its loads answer and coming back to it loads its products and categories anew. */
    @Test
    public void shopHomeLeftWhileLoadingLoadsOnReturn() throws Exception {
        MainActivity main = ArchiveTest.member("leaver@test.io");
        view(main, "nav_shop").performClick();
        waitFor("shop main", () -> showsText(root(main), "Aurora Line light stick") && showsText(root(main), "Goods"));
        // A search typed now, handed back while the shop home opened again is still loading.
        view(main, "search_button").performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        ShopSearchActivity search = Robolectric.buildActivity(ShopSearchActivity.class, open).setup().get();
        search.searchInput.setText("stick");
        search.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Intent back = shadowOf(search).getNextStartedActivity();
        view(main, "nav_library").performClick();
        view(main, "nav_shop").performClick();
        main.onNewIntent(back);
        // Back from the results: first to the search box, then to the shop home.
        main.onBackPressed();
        main.onBackPressed();
        waitFor("products and categories on the shop home", () -> showsText(root(main), "Aurora Line light stick") && showsText(root(main), "Goods"));
    }
}
