/*
 * Turns typed text into a QR code image. Each of the two buttons reads the input field and rejects
 * empty text with a toast. Otherwise it clears the field and renders a 400 × 400 pixel code with
 * the ZXing-based CodeUtils helper. The first button passes the launcher icon as the logo argument
 * and the second passes none; either result replaces the bitmap the image view was showing.
 */
package com.renbevex.ess.view.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.renbevex.ess.R;
import com.uuzuche.lib_zxing.activity.CodeUtils;

public class ThreeActivity extends BaseActivity {

    public EditText editText = null;
    public Button button =null;
    public Button button1=null;
    public ImageView imageView =null;
    /**
     * Holds the most recent code image; each successful press replaces it.
     */
    public Bitmap mBitmap = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_three);
        initView();
    }

    private void initView(){
        editText = (EditText) findViewById(R.id.edit_content);
        button = (Button) findViewById(R.id.button_content);
        button1 = (Button) findViewById(R.id.button1_content);
        imageView = (ImageView) findViewById(R.id.image_content);

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = editText.getText().toString();
                // isEmpty only catches zero length, so input made only of spaces is still encoded.
                if(TextUtils.isEmpty(content)){
                    Toast.makeText(ThreeActivity.this, "您的输入为空!", Toast.LENGTH_SHORT).show();
                }else{
                    // The field is cleared before rendering, so pressing either button again right
                    // away shows the empty-input toast until new text is typed.
                    editText.setText("");
                    //生成二维码的内容部分，两个宽，defaultBitmap
                    mBitmap = CodeUtils.createImage(content, 400, 400,
                            BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher));
                    imageView.setImageBitmap(mBitmap);
                }

            }
        });

        button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = editText.getText().toString();
                if(TextUtils.isEmpty(content)){
                    Toast.makeText(ThreeActivity.this, "您的输入为空!", Toast.LENGTH_SHORT).show();
                }else{
                    editText.setText("");
                    //生成二维码的内容部分，两个宽，不带logo
                    mBitmap = CodeUtils.createImage(content, 400, 400,
                            null);
                    imageView.setImageBitmap(mBitmap);
                }
            }
        });

    }
}
