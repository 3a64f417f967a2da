/*
 * Plays back a recorded live session: it reads a room id, token and title from its intent, sets up
 * the player view's top, bottom and centre controls, then creates a playback room, enters it and
 * binds the player view to it. Entering the room reports through the launch listener methods,
 * which show a toast on success or failure, while the player listener methods are left empty. The
 * room is quit when the screen is destroyed.
 */
package com.telnelio.bnyc.bnycaitianbao.video;

import android.view.View;

import com.telnelio.bnyc.bnycaitianbao.R;
import com.telnelio.bnyc.bnycaitianbao.base.BaseActivity;
import com.telnelio.bnyc.bnycaitianbao.utils.ToastUtil;
import com.baijia.player.playback.LivePlaybackSDK;
import com.baijia.player.playback.PBRoom;
import com.baijia.player.playback.mocklive.OnPlayerListener;
import com.baijiahulian.common.networkv2.HttpException;
import com.baijiahulian.livecore.context.LPError;
import com.baijiahulian.livecore.context.LiveRoom;
import com.baijiahulian.livecore.launch.LPLaunchListener;
import com.baijiahulian.livecore.ppt.LPPPTFragment;
import com.baijiahulian.player.BJPlayerView;
import com.baijiahulian.player.bean.SectionItem;
import com.baijiahulian.player.bean.VideoItem;
import com.baijiahulian.player.playerview.BJBottomViewPresenter;
import com.baijiahulian.player.playerview.BJCenterViewPresenter;
import com.baijiahulian.player.playerview.BJTopViewPresenter;

public class LivePlayBackActivity extends BaseActivity implements OnPlayerListener, LPLaunchListener {
    private BJPlayerView playerView;
    private LPPPTFragment pptFragment;
    private PBRoom mRoom;

    @Override
    protected void initViewBefore() {

    }

    @Override
    protected int setLayout() {
        return R.layout.activity_live_playback;
    }

    @Override
    protected void initViews() {
        playerView = (BJPlayerView) bindView(R.id.playerView);
    }

    @Override
    protected void initData() {
        // A missing PLAYBACK_id gives 0, which is still passed to the SDK below.
        long id = getIntent().getLongExtra("PLAYBACK_id", 0);
        String token = getIntent().getStringExtra("PLAYBACK_token");
        String name = getIntent().getStringExtra("Video_data");
        //配置播放界面
        BJTopViewPresenter topPresenter = new BJTopViewPresenter(playerView.getTopView());
        topPresenter.setTitle(name);//设置title
        // Back only finishes the screen; leaving the room happens in onDestroy.
        topPresenter.setOnBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        playerView.setTopPresenter(topPresenter);
        BJBottomViewPresenter bottomPresenter = new BJBottomViewPresenter(playerView.getBottomView());
        playerView.setBottomPresenter(bottomPresenter);
        BJCenterViewPresenter centerPresenter = new BJCenterViewPresenter(playerView.getCenterView());
        playerView.setCenterPresenter(centerPresenter);
        // The presenters are set before the room is created; enterRoom reports its steps and
        // result to this activity's launch listener methods, and setOnPlayerListener routes
        // playback events to the empty handlers below.
        mRoom = LivePlaybackSDK.newPlayBackRoom(this, id, token);
        mRoom.enterRoom(this);
        mRoom.bindPlayerView(playerView);
        mRoom.setOnPlayerListener(this);

        pptFragment = new LPPPTFragment();
        pptFragment.setLiveRoom(mRoom);

    }

    @Override
    protected void onDestroy() {
        // mRoom is created in initData; the room is quit before the base class runs its own
        // destroy steps.
        mRoom.quitRoom();
        super.onDestroy();
    }

    @Override
    public void onError(BJPlayerView playerView, int errorType) {

    }

    @Override
    public void onVideoInfoInitialized(BJPlayerView playerView, long duration, HttpException exception) {

    }

    @Override
    public void onVideoPrepared(BJPlayerView playerView) {

    }

    @Override
    public void onUpdatePosition(BJPlayerView playerView, int position) {

    }

    @Override
    public void onPlay(BJPlayerView playerView) {

    }

    @Override
    public void onPause(BJPlayerView playerView) {

    }

    @Override
    public void onSeekComplete(BJPlayerView playerView, int seekPosition) {

    }

    @Override
    public void onPlayCompleted(BJPlayerView playerView, VideoItem data, SectionItem item) {

    }

    @Override
    public void onVideoDefinition(BJPlayerView playerView, int position) {

    }

    @Override
    public void onSpeedUp(BJPlayerView playerView, float speedUp) {

    }

    @Override
    public void onLaunchSteps(int stepIndex, int totalSteps) {

    }

    /**
     * Any launch error shows the same fixed message, whatever the LPError holds.
     */
    @Override
    public void onLaunchError(LPError error) {
        ToastUtil.show("直播暂未开始回放！");
    }

    @Override
    public void onLaunchSuccess(LiveRoom liveRoom) {
        ToastUtil.show("进入房间成功");
    }
}
