/*
 * Supplies Word rows to a list view, one held Word per position, putting its two texts into the
 * two text views of a word_lv_item row. changeList replaces the whole list that counts, items and
 * rows are read from.
 */
package com.synolix.financeenglishapp.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.synolix.financeenglishapp.R;
import com.synolix.financeenglishapp.models.Word;

import java.util.List;

/**
 * The rows of the word list: each Word shows its English part over its Chinese part.
 */
public class WordAdapt extends BaseAdapter
{
	private Context context;
	private List<Word> wordList;

	public WordAdapt(Context context, List<Word> wordList)
	{
		this.context=context;
		this.wordList=wordList;
	}

	public void changeList(List<Word> wordList)
	{
		this.wordList=wordList;
	}

	@Override
	public int getCount()
	{
		return wordList.size();
	}

	@Override
	public Object getItem(int position)
	{
		return wordList.get(position);
	}

	@Override
	public long getItemId(int position)
	{
		// The id is only the position, so the same id names a different Word after the list is
		// swapped or reordered.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		// A recycled row is reused as it is, and both setText calls below overwrite its old texts.
		// Inflating with attach false takes the parent's layout params without adding the row to
		// the parent.
		if(convertView==null)
			convertView=LayoutInflater.from(context).inflate(R.layout.word_lv_item, parent, false);
		Word word=wordList.get(position);
		// TextView shows a null text as empty.
		((TextView)convertView.findViewById(R.id.word_lv_item_en)).setText(word.getWordEn());
		((TextView)convertView.findViewById(R.id.word_lv_item_ch)).setText(word.getWordCh());
		return convertView;
	}
}
