/*
 * Fetches the frequently asked questions once on creation and lists them. The reply string is
 * parsed as JSON. On the success code, each element of its "Data" array becomes a Question, with
 * "name" as the title and "content" as the answer, and the list goes to a new adapter. A failure
 * code and a parse error both end in the same failure toast.
 */
package com.calritra.main;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.Toast;

import com.calritra.adapters.QuestionAdapter;
import com.calritra.bean.Question;
import com.calritra.data.GetData;
import com.calritra.imp.UpdateUIListener;
import com.calritra.util.NetThreadUtil;
import com.calritra.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class QuestionActivity extends Activity {

	private ListView quesionListView;
	/**
	 * Filled only by the reply callback and never cleared, so it holds the entries of the single
	 * response.
	 */
	private List<Question> list=new ArrayList<Question>();
	private QuestionAdapter qAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getActionBar().hide();
		setContentView(R.layout.activity_question);
		
		quesionListView=(ListView) findViewById(R.id.questionList);
		NetThreadUtil netThreadUtil=new NetThreadUtil(this);
		GetData gData=new GetData(this);
		gData.setThread(netThreadUtil);
		gData.getQuesions();
		netThreadUtil.setDataAndUpdateUI(new UpdateUIListener() {
			@Override
			public void doComplete(Object obj) {
				System.out.println(obj);
				try {
					// The callback object is cast to String, so the reply must be the raw response
					// text.
					JSONObject resultJSON=new JSONObject((String) obj);
					if(resultJSON.getString(StringUtil.RESULT_CODE).equals(StringUtil.RESULT_SUCCESS))
					{
						JSONArray array=resultJSON.getJSONArray("Data");
						for(int i=0;i<array.length();i++)
						{
							Question q=new Question();
							JSONObject json=array.getJSONObject(i);
							q.setTitle(json.getString("name"));
							q.setAnswer(json.getString("content"));
							list.add(q);
						}
						
						qAdapter=new QuestionAdapter(QuestionActivity.this, list);
						quesionListView.setAdapter(qAdapter);
					}
					else {
						Toast.makeText(QuestionActivity.this, R.string.failureGetContent, Toast.LENGTH_LONG).show();
					}
				} catch (JSONException e) {
					e.printStackTrace();
					Toast.makeText(QuestionActivity.this, R.string.failureGetContent, Toast.LENGTH_LONG).show();
				}
				
			}
		});
	}
}
