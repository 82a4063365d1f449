/*
 * Shows a financial word list whose category is picked from a spinner. Each spinner position
 * indexes fileNames, whose asset text file is read as GBK, split into lines and then into
 * space-separated tokens, and turned into Word entries for the list. onCreate must bind the views
 * before init loads the first file, because SelectFile gives its adapter to wordListView. The
 * WordAdapt is created on the first load and reused afterwards.
 */
package com.synolix.financeenglishapp.activity;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Spinner;

import com.synolix.financeenglishapp.R;
import com.synolix.financeenglishapp.models.Word;
import com.synolix.financeenglishapp.widget.WordAdapt;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.util.EncodingUtils;

public class MainActivity extends Activity 
{
	
	/**
	 * Null until the first SelectFile call creates it; later calls refill this adapter instead of
	 * building a new one.
	 */
	private WordAdapt wordAdapt;
	private ListView wordListView;
	private Spinner spinner;
	private ArrayAdapter<String> spinneradapt;
	/**
	 * Labels shown in the spinner; position i must match fileNames[i], so both arrays keep the
	 * same length and order.
	 */
	private String[] spinnerStrings =new String[]
			{"金融词汇（汇总）","金融词汇的翻译","金融外汇买卖词汇","金融辞典","财会名词汉英对照表","各国货币名称","股市词汇","付款用语 "
			,"财务、金融术语","银行词汇"
			,"证券词汇","央行及货币名称 英汉对照","指数","公司及机构"
			,"香港股票投资买卖词汇","新加坡英汉财经名词","经济新闻编译词汇资料 ","英汉《营销学》常用词汇","营销学常用词汇 "
					,"所有税金的税局的最正规的翻译","外贸常见英文缩略词","货运用语","有趣的英语经济名词","最新经济生活词汇大全"
					,"信用证用语","金融外汇买卖词汇"
			};		
	/**
	 * Asset file names, relative to the app's assets folder, opened by readFromAsset.
	 */
	private String[] fileNames =new String[]
			{"Financial Vocabulary.txt","Financial Vocabulary2.txt","Foreign exchange business vocabulary.txt","Financial dictionary.txt","Jiao-Study World.txt"
			,"Currency.txt","The stock market vocabulary.txt","Terms of payment.txt","Financial terms.txt","Banking Terms.txt"
			,"The securities industry.txt","The central bank and monetary name.txt","index.txt","Companies and organizations.txt","by contributor.txt"
			,"Singapore English financial terms.txt","Economic news compiler lexical information.txt","English and Chinese vocabulary commonly used marketing.txt","Marketing is commonly used words.txt"
			,"All taxes tax bureau's formal translation.txt",	"Foreign trade common acronyms.txt"
			,"freight words.txt","Interesting English economic term.txt","The latest economic life vocabulary.txt"
			,"The lc terms.txt","Financial foreign exchange business vocabulary.txt"
			};
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		// Views must be bound before init, since SelectFile hands its adapter to wordListView.
		findViewsById();
		init();
		spinneradapt = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, spinnerStrings);  
		spinner.setAdapter(spinneradapt); 
		spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() 
		{  
            
            // Each selection, including the initial one Android reports after layout, reloads the
            // list from the file at the same index.
            @Override  
            public void onItemSelected(AdapterView<?> parent, View view, int position,  
                    long id) 
            {  
                SelectFile(fileNames[position]);
            }  
	  
            @Override  
            public void onNothingSelected(AdapterView<?> parent) 
            {  
            }  
	  
        });  
	}
	
	public void findViewsById()
	{
		wordListView=findViewById(R.id.word_lv);
		spinner=findViewById(R.id.word_txt_sp);
	}
	
	public void init()
	{
		SelectFile(fileNames[0]);
	}
	/**
	 * Reads the whole asset into one buffer sized by available() and decodes it as GBK. On any
	 * exception the trace is printed and an empty string is returned, which SelectFile turns into
	 * a single Word with both fields null.
	 */
	public String readFromAsset(String fileName) 
	{
		  String res = "";
		  try {
		   InputStream in = getResources().getAssets().open(fileName);
		   int length = in.available();
		   byte[] buffer = new byte[length];
		   in.read(buffer);   
		   res = EncodingUtils.getString(buffer, "GBK");
		   in.close();
		   } 
		   catch (Exception e) 
		   {
		    e.printStackTrace();
		   }

		   return res;
	}
	
	 /**
	  * Splits on a separator, dropping one leading separator and a trailing empty piece, while
	  * empty pieces between doubled separators are kept. Example with ',' and "a,b,c": two
	  * separators are counted, so the array holds 3. The while loop stores "a", then "b", and once
	  * no separator remains it stores the last piece "c".
	  */
	 public String[] stringAnalytical(String string,char separator)
	 {
		 if(string.indexOf(separator)==-1)//判断字符串中是否包含分隔符
		 {
			 return new String[]{string};
		 }
		 
		int count=0;
		char[] cString = string.toCharArray();
		int clen=cString.length;
		// Skips the first and last characters so that a leading or trailing separator, which
		// yields no piece, gets no slot.
		for(int i=1;i<clen-1;i++)
		{
		  if(cString[i]==separator)
		     count++;
		}
		 String[] returnStrings=new String[count+1];//用来存放分离得到的字符串
		 int indexA=0;//计数器
		 String newString=string;
		 if(newString.indexOf(separator)==0)//如果以分隔符开头，则从分隔符之后开始分离
		 {
		 newString= newString.substring(newString.indexOf(separator)+1);
		 }
		 if(newString.indexOf(separator)==-1)//去掉开头后已没有分隔符
		 {
			 return new String[]{newString};
		 }
		 while((newString.indexOf(separator))!=-1)
		 {
		     returnStrings[indexA]=newString.substring(0, newString.indexOf(separator));
	         indexA++;
	         newString= newString.substring(newString.indexOf(separator)+1);
		     if(newString.indexOf(separator)==-1&&newString.length()>0)//加最后一个
		     {
		         returnStrings[indexA]=newString;
		         indexA++;
		     }  
		 }
		 return returnStrings;
	 }
	 
	 /**
	  * Sorts the line's space-separated tokens into English and Chinese. A token whose first
	  * character, after one opening bracket or quote, is an ASCII letter or '&' joins wordEn, and
	  * any other token joins wordCh. Each side is rejoined with single spaces in the original
	  * order, and a side with no tokens stays null. Example: "bank 银行 (BIS)" gives wordEn "bank
	  * (BIS)" and wordCh "银行". Both branches run the same token loop.
	  */
	 public Word getWordFromString(String string)
	 {
		 Word returnWord=new Word();
		 
		 char[] cString = string.toCharArray();
		 if(cString.length>0&&(cString[0]<='z'&&cString[0]>='a'||(cString[0]<='Z'&&cString[0]>='A')))
			{
				String[] str=stringAnalytical(string,' ');
				if(str.length<1)//不可能走到这
					Log.i("MainActivity", String.valueOf(str.length));
				String wordch=null;
				String worden=null;
				for(int j=0;j<str.length;j++)
				{
					char[] inchar=str[j].toCharArray();
					int first;
					// Empty tokens, from doubled spaces, are skipped.
					if(inchar.length>0)
					{
					// A lone "(" has length 1, so it is tested itself and goes to wordCh.
					if((inchar[0]=='('||inchar[0]=='['||inchar[0]=='\"')	&&inchar.length>1)
						first=1;
					else
						first=0;
					if(inchar[first]<='z'&&inchar[first]>='a'||inchar[first]<='Z'&&inchar[first]>='A'||inchar[first]=='&')
					{
						if(worden==null)
						{
							worden=str[j];
						}
						else
						{
							worden=worden+" "+str[j];
						}								
					}
					else
					{	
						if(wordch==null)
							wordch=str[j];
						else
							wordch=wordch+" "+str[j];									
					}
					}
				}
				returnWord.setWordEn(worden);
				returnWord.setWordCh(wordch);
				return returnWord;
			}
		 	String[] str=stringAnalytical(string,' ');
			String wordch=null;
			String worden=null;
			for(int j=0;j<str.length;j++)
			{
				char[] inchar=str[j].toCharArray();
				int first;
				if(inchar.length>0)
				{
				if((inchar[0]=='('||inchar[0]=='['||inchar[0]=='\"')	&&inchar.length>1)
					first=1;
				else
					first=0;
				if(inchar[first]<='z'&&inchar[first]>='a'||inchar[first]<='Z'&&inchar[first]>='A'||inchar[first]=='&')
				{
					if(worden==null)
					{
						worden=str[j];
					}
					else
					{
						worden=worden+" "+str[j];
					}								
				}
				else
				{	
					if(wordch==null)
						wordch=str[j];
					else
						wordch=wordch+" "+str[j];									
				}
				}
			}
			returnWord.setWordEn(worden);
			returnWord.setWordCh(wordch);
			return returnWord;
	 }
	 /**
	  * Rebuilds the list from one file. Lines of exactly one code point are skipped. A line
	  * containing a brace toggles a mode in which each line is joined with the next before
	  * parsing, so an entry whose two languages sit on separate lines becomes one Word. Outside
	  * that mode, or on the last line, each line is one entry.
	  */
	 public void SelectFile(String fileName)
	 {
		 String[] strArray=stringAnalytical(readFromAsset(fileName),'\n');
		 List<Word> wordList=new ArrayList<Word>();
		 boolean isTwoLine=false;
		 for(int i=0;i<strArray.length;i++)
			{
				if(strArray[i].codePointCount(0,strArray[i].length())==1)//只有一个字符的行跳过
					continue;
				if(strArray[i].contains("{")||strArray[i].contains("}"))
				{
					isTwoLine=!isTwoLine;
					continue;
		 		}
				else
				if(isTwoLine&&i+1<strArray.length) {
						// The ++i consumes the joined line so the loop does not parse it again.
						wordList.add(getWordFromString(strArray[i]+" "+strArray[++i]));
					}
					else
					{
							wordList.add(getWordFromString(strArray[i]));
					}
			}
        if(wordAdapt==null) {
        	wordAdapt = new WordAdapt(this, wordList); 
            wordListView.setAdapter(wordAdapt);       
        }
        else
        {
        	wordAdapt.changeList(wordList);
            wordAdapt.notifyDataSetChanged(); 
        }
	 }
	 
	 
	 
	 public void searchfile()
	 {
		 
	 }
}
