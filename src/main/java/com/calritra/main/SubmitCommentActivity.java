/*
 * Lets the user write a comment on a product and submit it with an ok icon placed in the title
 * bar. initViews must run before initData, because initData attaches the click handler to that
 * icon. The product id comes from the ProductDetail passed as the "productDetail" extra and the
 * user id from User; both are read once at setup. A click sends a non-blank comment and closes the
 * screen on the success code. Otherwise it shows the server's message, a parse-failure toast or an
 * empty-comment toast.
 */
package com.calritra.main;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.calritra.bean.ProductDetail;
import com.calritra.bean.User;
import com.calritra.customview.TitleView;
import com.calritra.data.GetData;
import com.calritra.imp.UpdateUIListener;
import com.calritra.util.NetThreadUtil;
import com.calritra.util.StringUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class SubmitCommentActivity extends Activity {

    private TitleView titleView;
    private ImageView okView;
    private EditText commentET;
    private ProductDetail pDetail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getActionBar().hide();
        setContentView(R.layout.activity_submit_comment);

        initViews();
        initData();

    }

    private void initViews() {
        titleView = (TitleView) findViewById(R.id.titleview);
        // The icon is created in code and added to the title view's right-hand container instead
        // of coming from the layout.
        okView = new ImageView(this);
        okView.setImageResource(R.drawable.ok);
        titleView.rightView.addView(okView);

        commentET = (EditText) findViewById(R.id.submitCommentET);
    }

    private void initData() {
        pDetail = (ProductDetail) getIntent().getSerializableExtra("productDetail");
        // Both ids are captured as finals when the screen opens, so the ids sent stay the same for
        // the life of the screen.
        final String userID = User.getUsesrId(this);
        final String productID = pDetail.getItemID();
        okView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String submitStr = commentET.getText().toString();
                // Whitespace-only text counts as empty, but the text actually sent is read again
                // without trimming.
                if (!submitStr.trim().equals("")) {
                    NetThreadUtil netThreadUtil = new NetThreadUtil(SubmitCommentActivity.this);
                    GetData gData = new GetData(SubmitCommentActivity.this);
                    gData.setThread(netThreadUtil);
                    gData.submitComment(userID, productID, commentET.getText().toString());
                    netThreadUtil.setDataAndUpdateUI(new UpdateUIListener() {
                        @Override
                        public void doComplete(Object obj) {
                            try {
                                // The reply must be the raw response string for this JSON parse to
                                // succeed.
                                JSONObject resultJson = new JSONObject((String) obj);
                                if (resultJson.getString(StringUtil.RESULT_CODE).
                                        equals(StringUtil.RESULT_SUCCESS)) {
                                    finish();
                                } else {
                                    Toast.makeText(SubmitCommentActivity.this,
                                            resultJson.getString(StringUtil.RESULT_ERRMSG), Toast
                                                    .LENGTH_LONG).show();
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                Toast.makeText(SubmitCommentActivity.this,
                                        R.string.failureSubmitComment, Toast.LENGTH_LONG)
                                        .show();
                            }
                        }
                    });
                } else {
                    Toast.makeText(SubmitCommentActivity.this, R.string.failureSubmitNull, Toast
                            .LENGTH_LONG).show();
                }
            }
        });
    }
}
