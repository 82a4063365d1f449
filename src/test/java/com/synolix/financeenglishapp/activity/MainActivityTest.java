/*
 * Robolectric tests that build a fresh MainActivity before each test and check the word rows, the
 * category spinner, the missing-file fallback and the string splitting helpers. After a category
 * or file change the main looper is idled, so posted work runs before the adapter is read.
 */
package com.synolix.financeenglishapp.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.synolix.financeenglishapp.R;
import com.synolix.financeenglishapp.models.Word;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest
{
	private MainActivity activity;
	private ListView list;

	@Before
	public void start()
	{
		activity=Robolectric.buildActivity(MainActivity.class).setup().get();
		list=activity.findViewById(R.id.word_lv);
	}

	private String rowText(int position, int id)
	{
		// getChildAt counts visible child views, not adapter positions, so this matches only while
		// the list is unscrolled.
		View row=list.getChildAt(position);
		return ((TextView)row.findViewById(id)).getText().toString();
	}

	@Test
	public void startShowsFirstCategoryWordsInRows()
	{
		assertTrue(activity.getActionBar().isShowing());
		assertEquals(26, ((Spinner)activity.findViewById(R.id.word_txt_sp)).getCount());
		assertEquals(5, list.getAdapter().getCount());
		assertEquals("asset", rowText(0, R.id.word_lv_item_en));
		assertEquals("资产", rowText(0, R.id.word_lv_item_ch));
		assertEquals("capital market", ((Word)list.getAdapter().getItem(4)).getWordEn());
	}

	@Test
	public void choosingCategoryShowsItsFileWithPairsJoinedAndHeadingsSkipped()
	{
		Spinner spinner=activity.findViewById(R.id.word_txt_sp);
		spinner.setSelection(3);// 金融辞典, Financial dictionary.txt
		// The selection callback is posted to the main looper, and this runs it before the adapter
		// is checked.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(3, list.getAdapter().getCount());
		Word word=(Word)list.getAdapter().getItem(1);
		assertEquals("blue chip", word.getWordEn());
		assertEquals("蓝筹股：规模大、业绩稳定的公司的股票", word.getWordCh());
		assertEquals("hedge", rowText(2, R.id.word_lv_item_en));
	}

	@Test
	public void missingAssetGivesOneEmptyRow()
	{
		activity.SelectFile("no such file.txt");
		shadowOf(Looper.getMainLooper()).idle();
		// An unreadable file still gives one Word with both parts null, and the row shows it as
		// empty text.
		assertEquals(1, list.getAdapter().getCount());
		Word word=(Word)list.getAdapter().getItem(0);
		assertNull(word.getWordEn());
		assertNull(word.getWordCh());
		assertEquals("", rowText(0, R.id.word_lv_item_en));
	}

	@Test
	public void stringAnalyticalSeparators()
	{
		assertArrayEquals(new String[]{"a","b","c"}, activity.stringAnalytical("a b c", ' '));
		// Separators at either end are dropped, but a doubled one inside gives an empty piece: "a
		// b" becomes a, empty, b.
		assertArrayEquals(new String[]{"a","b"}, activity.stringAnalytical(" a b", ' '));
		assertArrayEquals(new String[]{"a","b"}, activity.stringAnalytical("a b ", ' '));
		assertArrayEquals(new String[]{"a","","b"}, activity.stringAnalytical("a  b", ' '));
		assertArrayEquals(new String[]{"ab"}, activity.stringAnalytical("ab", ' '));
	}

	@Test
	public void getWordFromStringSplitsTokensByFirstCharacter()
	{
		// Here 银行 and 1998 go to the Chinese part, and every other token, even one starting with a
		// bracket, ampersand or quote, goes to the English part, each rejoined with single spaces.
		Word word=activity.getWordFromString("银行 bank (BOC) Standard & \"Poor's\" 1998");
		assertEquals("bank (BOC) Standard & \"Poor's\"", word.getWordEn());
		assertEquals("银行 1998", word.getWordCh());
		// A part with no tokens stays null, not empty.
		assertNull(activity.getWordFromString("arbitrage").getWordCh());
		assertNull(activity.getWordFromString("套利").getWordEn());
	}
}
