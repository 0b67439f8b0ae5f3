/*
 * Shows one bundled sound clip and plays or pauses it. Buttons hand the clip to RingtoneSetter as
 * the phone's ringtone, alarm, notification sound or a chosen contact's ringtone. onCreate reads
 * the clip's raw resource id and name from the launching intent, creates the MediaPlayer and wraps
 * both in an AppItem before building the views, because setupViews reads ringtoneInfo. The contact
 * button opens the system contact picker, and onActivityResult looks up the chosen contact's name
 * and id before passing them on. A banner ad container is shown only once an ad loads. Playback
 * pauses when the activity pauses or a call rings, and onDestroy unregisters the call listener and
 * releases the player.
 */
package com.sytatia.animal;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.v7.app.AppCompatActivity;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.analytics.agent.Analytics;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdRequest;

import toolpackage.AppConfig;
import toolpackage.AppItem;
import toolpackage.RingtoneSetter;

public class RingActivity extends AppCompatActivity{

    //广告加载控件
    private AdView adView;
    // 处理播放
    private MediaPlayer player;
    // Pauses playback on an incoming call; onDestroy unregisters it.
    private PhoneStateListener callListener;
    //开始 暂停按钮
    ImageView playButton;
    //当前 ringtone名称 用于显示
    TextView nameView;
    //当前 ringtone信息包含名称和id
    AppItem ringtoneInfo;
    //处理 ringtone设置
    RingtoneSetter ringtoneSetter;

    //初始化界面
    void setupViews() {
        //返回按键
        ImageView backButton = (ImageView) findViewById(R.id.setback);
        playButton=(ImageView)findViewById(R.id.setplay);
        playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // R.mipmap.bo is the paused icon and R.mipmap.zan the playing icon. If
                // MediaPlayer.create could not open the clip, player is null and the button does
                // nothing.
                if (player!=null&&player.isPlaying()) {
                    playButton.setBackgroundResource(R.mipmap.bo);
                    player.pause();
                }
                else if(player!=null){
                    player.start();
                    playButton.setBackgroundResource(R.mipmap.zan);
                }
            }
        });
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //ringtone名字
        nameView = (TextView) findViewById(R.id.setname);
        // Reads ringtoneInfo, so setupViews may only run after onCreate has built it.
        nameView.setText(ringtoneInfo.getName());
        //设置ringtone按键
        ImageView ringtoneButton = (ImageView) findViewById(R.id.set_ringtone);
        //为联系人设置铃声按键
        ImageView contactsButton = (ImageView) findViewById(R.id.set_contacts);
        //设置闹钟按键
        ImageView alarmButton = (ImageView) findViewById(R.id.set_alerm);
        //设置通知铃声按键
        ImageView notificationButton = (ImageView) findViewById(R.id.set_notifi);

        ringtoneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes null for the contact id and name. Only onActivityResult supplies them,
                // together with RingtoneSetter.TYPE_CONTACT.
                ringtoneSetter.setAsRingtone(RingtoneManager.TYPE_RINGTONE, null, null);
            }
        });

        contactsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Intent.ACTION_PICK,
                        ContactsContract.Contacts.CONTENT_URI);
                // onActivityResult matches 0x42 to recognise the contact pick result.
                startActivityForResult(intent, 0x42);
            }
        });

        alarmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ringtoneSetter.setAsRingtone(RingtoneManager.TYPE_ALARM, null, null);
            }
        });
        notificationButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ringtoneSetter.setAsRingtone(RingtoneManager.TYPE_NOTIFICATION, null, null);
            }
        });
    }

    //初始化banner AD
    void setupBanner() {
        // The AdView is built in code and placed into the set_banner container.
        adView = new AdView(this);
        final RelativeLayout banner = (RelativeLayout) findViewById(R.id.set_banner);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(AppConfig.bannerAdUnitId);
        // Clearing the container first keeps repeated calls from stacking ad views.
        banner.removeAllViews();
        banner.addView(adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                // Hides the whole container so no empty space stays where the ad was.
                banner.setVisibility(View.GONE);
            }

            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
                banner.setVisibility(View.GONE);
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                banner.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * 从联系人中获取充选择的联系人
     * @param requestCode 请求标记
     * @param resultCode 动作标记
     * @param data 数据包
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case 0x42:

                // Nothing happens when no data comes back, as when the picker is cancelled.
                if (data != null) {
                    Uri contactData = data.getData();
                    //常用查询字段
                    String[] PHONES_PROJECTION = new String[]{
                            ContactsContract.Contacts.DISPLAY_NAME, ContactsContract.Contacts._ID};
                    Cursor cursor = null;
                    if (contactData != null && getContentResolver() != null) {
                        try {
                            // A failed query is caught and leaves cursor null, so the steps below
                            // are skipped.
                            cursor = getContentResolver().query(contactData, PHONES_PROJECTION, null, null, null);
                        } catch (Exception e) {

                        }
                        //获取联系人名称和id
                        if (cursor != null && cursor.getCount() > 0) {
                            // Only the first row is read, because the picked Uri points at one
                            // contact.
                            cursor.moveToFirst();
                            //获取名字
                            String name = cursor.getString(0);
                            //获取联系人id唯一主键
                            String contactId = cursor.getString(1);
                            ringtoneSetter.setAsRingtone(RingtoneSetter.TYPE_CONTACT, contactId, name);
                        }
                        // The cursor is closed whenever the query returned one, even when it had
                        // no rows.
                        if (cursor != null) {
                            cursor.close();
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        this.ringtoneSetter = new RingtoneSetter(this);
        getSupportActionBar().hide();
        setupBanner();

        if (getIntent() != null) {
            //获取intent传递的数据
            int id = getIntent().getIntExtra("Id", R.raw.c01);
            // Name is null when the intent has no "Name" extra, and it is shown as is.
            String name = getIntent().getStringExtra("Name");
            //当前音乐资源文件
            player = MediaPlayer.create(this, id);
            //封装成 ringtone 项
            ringtoneInfo = new AppItem(name, id, 0L, false);
            //开始初始化activity中ringtone控件
            setupViews();
            //为控制器设置ringtone参数
            ringtoneSetter.setSong(ringtoneInfo);
            // Hands RingtoneSetter the activity's root content view.
            ringtoneSetter.setRootView(getWindow().getDecorView().findViewById(android.R.id.content));
        }

        TelephonyManager manager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        // The listener is stored in callListener so that onDestroy can unregister the same
        // instance.
        manager.listen(callListener = new PhoneStateListener() {
            //来电响铃的时候 pause ringtone
            @Override
            public void onCallStateChanged(int state, String incomingNumber) {
                super.onCallStateChanged(state, incomingNumber);
                // Only the ringing state pauses playback. Nothing resumes it when the call ends,
                // so the user must press play again.
                if (TelephonyManager.CALL_STATE_RINGING == state && player != null && player.isPlaying()) {
                   player.pause();
                }
            }
        }, PhoneStateListener.LISTEN_CALL_STATE);
    }

    //生命周期
    @Override
    protected void onPause() {
        super.onPause();
        Analytics.onPause(this);
        // Also resets the button to the play icon so it matches the paused player.
        if (player != null && player.isPlaying()) {
            player.pause();
            playButton.setBackgroundResource(R.mipmap.bo);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        Analytics.onResume(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE)).listen(callListener, PhoneStateListener.LISTEN_NONE);
        if (player != null) {
            // Releasing frees the player's media resources. Setting the field to null makes any
            // later click or call event skip the player.
            player.release();
            player = null;
        }
    }
}
