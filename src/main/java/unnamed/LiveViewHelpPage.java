/*
 * Builds a help screen inside an absolute layout: a title bar with a back control, an eight-row
 * main menu, a two-row file submenu, and one ScrollView per topic, built on first use, that stacks
 * full-width screenshots under positioned text labels. Row ids route through clickListener to the
 * show methods. Each show method records currentPage, hides the menus and every topic view,
 * retitles the bar, then reveals or builds its own ScrollView. goBack reads currentPage to return
 * to the file submenu or the main menu, or, from the main menu, to animate out and switch the host
 * scene. setupViews must run first, because buildTitleBar computes the sizes every page uses.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AbsoluteLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.rivo.live.R;
import com.tvt.network.MainViewActivity;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * 实况界面帮助页面
 *
 */
public class LiveViewHelpPage extends BaseHelpPage {
	
	/**
	 * 返回
	 */
	final int idBack = 4097;
	final int idSpare = 4098;
	/**
	 * 直播配置
	 */
	final int idLiveConfig = 4099;	
	/**
	 * 远程回放
	 */
	final int idRemotePlayback = 4100;	
	/**
	 * 设备管理
	 */
	final int idDeviceManager = 4101;	
	/**
	 * 本地文件管理
	 */
	final int idFileManager = 4102;	
	/**
	 * 远程配置
	 */
	final int idRemoteConfig = 4103;	
	/**
	 * 本地配置
	 */
	final int idLocalConfig = 4104;	
	/**
	 * 本地回放
	 */
	final int idLocalPlayback = 4105;	
	/**
	 * 图片编辑
	 */
	final int idPictureEditing = 4106;	
	/**
	 * 视频裁剪
	 */
	final int idVideoEdit = 4107;	
	/**
	 * 文件管理列表
	 */
	final int idFileList = 4108;	
	/**
	 * 推送配置
	 */
	final int idPushConfig = 4109;	
	/**
	 * 消息管理
	 */
	final int idMessage = 4110;	
	
	/**
	 * 主菜单
	 */
	final int pageMain = 0;
	/**
	 * 直播配置
	 */
	final int pageLive = 1;
	/**
	 * 远程回放
	 */
	final int pageRemotePlayback = 2;
	/**
	 * 设备管理
	 */
	final int pageDeviceManager = 3;
	/**
	 * 文件管理
	 */
	final int pageFileManager = 4;
	/**
	 * 远程配置
	 */
	final int pageRemoteConfig = 5;
	/**
	 * 本地配置
	 */
	final int pageLocalConfig = 6;
	/**
	 * 附加布局
	 */
	final int pageOverlay = 7;
	/**
	 * 文件管理列表
	 */
	final int pageFileList = 8;
	/**
	 * 本地回放
	 */
	final int pageLocalPlayback = 9;
	/**
	 * 图片编辑
	 */
	final int pagePictureEditing = 10;
	/**
	 * 视频编辑
	 */
	final int pageVideoEdit = 11;
	/**
	 * 推送配置
	 */
	final int pagePushConfig = 12;
	/**
	 * 消息管理
	 */
	final int pageMessage = 13;
	
	/**
	 * Context passed to the constructor. New AbsoluteLayouts and ScrollViews are created with it,
	 * while TextViews are created with getContext() from the base view.
	 */
	private Context hostContext = null;
	
	/**
	 * Side of the square back button, and the base width of the back-bar touch area. buildTitleBar
	 * sets it from Dimens.backButtonSize scaled by screen height.
	 */
	private int leftMargin = 0;
	/**
	 * Spacing unit scaled from screen width in buildTitleBar. It separates stacked screenshots
	 * vertically and insets them by half its value on each side. It is also the x step for most
	 * label positions, so every page depends on setupViews having run.
	 */
	private int padding  = 0;
	/**
	 * Width and height of the whole help view, copied from its layout params in setupViews.
	 * viewWidth spans each menu row and each ScrollView. viewHeight is both the height of every
	 * screenshot slot and most of the step between slots, so page length grows with it.
	 */
	private int viewWidth  = 0;
	/**
	 * Each topic ScrollView is viewHeight - titleHeight tall and placed at y = titleHeight, so it
	 * fills exactly the space under the title bar.
	 */
	private int viewHeight  = 0;
	
	/**
	 * Root container created in setupViews. The title bar, main menu, file submenu and every topic
	 * ScrollView are children of it, so changing pages means toggling visibility rather than
	 * removing views.
	 */
	private AbsoluteLayout contentLayout = null;
	BaseHelpPage contentPage = null;
	/**
	 * 实况
	 */
	private ScrollView liveScroll = null;
	/**
	 * 远程回放
	 */
	private ScrollView remotePlaybackScroll = null;
	/**
	 * 设备管理
	 */
	private ScrollView deviceMgrScroll = null;
	/**
	 * 文件管理列表
	 */
	private ScrollView fileListScroll = null;
	/**
	 * 远程配置
	 */
	private ScrollView remoteConfigScroll = null;
	/**
	 * 本地配置
	 */
	private ScrollView localConfigScroll = null;
	/**
	 * 本地回放
	 */
	private ScrollView localPlaybackScroll = null;
	/**
	 * 图片编辑
	 */
	private ScrollView pictureEditScroll = null;
	/**
	 * 视频编辑
	 */
	private ScrollView videoEditScroll = null;
	/**
	 * 推送配置
	 */
	private ScrollView pushConfigScroll = null;
	/**
	 * 消息管理
	 */
	private ScrollView messageScroll = null;
	/**
	 * 实况
	 */
	private AbsoluteLayout liveLayout = null;
	/**
	 * 远程回放
	 */
	private AbsoluteLayout remotePlaybackLayout = null;
	/**
	 * 设备管理
	 */
	private AbsoluteLayout deviceMgrLayout = null;
	/**
	 * 文件管理
	 */
	private AbsoluteLayout fileMgrLayout = null;
	/**
	 * 远程配置
	 */
	private AbsoluteLayout remoteConfigLayout = null;
	/**
	 * 本地配置
	 */
	private AbsoluteLayout localConfigLayout = null;
	/**
	 * 推送配置
	 */
	private AbsoluteLayout pushConfigLayout = null;
	/**
	 * 消息管理
	 */
	private AbsoluteLayout messageLayout = null;
	
	/**
	 * Number of screenshots the current builder stacks. Each show method sets it before building,
	 * and the image loop reads imageIds up to this count, so it must not exceed imageIds.length,
	 * which is 10.
	 */
	private int itemCount = 0;
	private int lineCount = 0;
	private ArrayList<TextView> textViews = null;
	
	/**
	 * 主菜单
	 */
	private AbsoluteLayout mainMenuLayout = null;
	/**
	 * 子菜单
	 */
	private AbsoluteLayout subMenuLayout = null;
	/**
	 * 文件管理二级菜单
	 */
	private AbsoluteLayout fileMenuLayout = null;

	/**
	 * Title text view reused by every page. Each show method and goBack replaces its text instead
	 * of creating a new view.
	 */
	private TextView titleView = null;
	/**
	 * Page currently displayed, one of the page constants; it starts at pageMain (0). The show
	 * methods set it before anything else and goBack branches on it. A new topic therefore needs a
	 * constant here, plus a matching branch in goBack if it should return somewhere other than the
	 * main menu.
	 */
	private int currentPage = 0;

	/**
	 * Height of a one-line label, scaled from screen height. Labels that need two to six lines are
	 * given a multiple of it.
	 */
	private int lineHeight = 0;
	/**
	 * Height of one menu row. The main menu block is eight rows tall and the file submenu two.
	 */
	private int rowHeight = 0;
	
	/**
	 * Height of the title bar, and also the unit for most label offsets inside screenshots. With a
	 * titleHeight of 100, (int)(titleHeight * 1.2) puts a label 120 pixels down.
	 */
	private int titleHeight = 0;
	
	/**
	 * Scratch list of drawable ids shared by all page builders. Each builder overwrites its first
	 * itemCount entries and reads them in the loop right after, so entries left by an earlier page
	 * are never read. A page with more than ten images would throw ArrayIndexOutOfBoundsException.
	 */
	private int[] imageIds = new int[10];
	
	/**
	 * Single listener for all menu rows. buildMenu and buildFileMenu give each row a View id from
	 * the id constants, and onClick switches on that id to open the matching page. An id with no
	 * case falls to default and does nothing, so the id constants must stay distinct.
	 */
	View.OnClickListener clickListener = new View.OnClickListener(){

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			// idBack takes the same goBack path as the title-bar back control and the system back
			// key.
			case idBack:{
				goBack();
				break;
			}
			case idLiveConfig: //直播配置
				showLiveConfig();
				break;
			case idRemotePlayback: //远程回放
				showRemotePlayback();
				break;
			case idDeviceManager: //设备管理
				showDeviceManager();
				break;
			// The file manager entry opens a submenu instead of a help page. Its leaf pages are
			// opened from rows in that submenu.
			case idFileManager: //文件管理
				showFileManager();
				break;
			case idRemoteConfig: //远程配置
				showRemoteConfig();
				break;
			case idLocalConfig: //本地配置
				showLocalConfig();
				break;
			case idLocalPlayback: //本地回放
				showLocalPlayback();
				break;
			case idPictureEditing: //图片编辑
				showPictureEditing();
				break;
			case idVideoEdit: //视频编辑
				showVideoEdit();
				break;
			case idFileList: //文件管理列表
				showFileList();
				break;
			case idPushConfig: //推送配置
				showPushConfig();
				break;
			case idMessage: //消息管理
				showMessage();
				break;
			default:
				break;
			}
		}
		
	};
	
	protected AsyncTask<String, String, Boolean> backgroundTask = null;
	
	AbsoluteLayout overlayLayout = null;
	
	/**
	 * The base constructor receives the activity, which goBack later uses as mainViewActivity to
	 * gate input and switch scenes. No views are built here: setupViews has to be called once
	 * layout params carrying the final size are set.
	 */
	public LiveViewHelpPage(Context context, MainViewActivity mainViewActivity) {
		super(context, mainViewActivity);
		
		hostContext = context;
		textViews = new ArrayList<TextView>();
	}

	/**
	 * Reads the view's width and height from its layout params, so getLayoutParams() must already
	 * hold the final size. It then creates the root layout, the title bar and the main menu, in
	 * that order. buildMenu uses the row and title heights that buildTitleBar computes, and both
	 * add their views to contentLayout, which must exist first.
	 */
	public void setupViews() {
		//主布局
		{
			viewWidth = getLayoutParams().width;
			viewHeight = getLayoutParams().height;

			contentLayout = new AbsoluteLayout(getContext());
			// Filling the root with the common background color covers everything behind the help
			// view wherever no menu or page is drawn.
			contentLayout.setBackgroundColor(getResources().getColor(R.color.common_background));
			// AbsoluteLayout.LayoutParams take width, height, x and y, so the root fills the help
			// view from its top-left corner.
			AbsoluteLayout.LayoutParams lp = new AbsoluteLayout.LayoutParams(viewWidth, viewHeight, 0, 0);
			contentLayout.setLayoutParams(lp);
			addView(contentLayout);
			
			buildTitleBar();
			buildMenu();
		}
	}
	
	/**
	 * 构建标题栏
	 */
	void buildTitleBar(){
		// Each size multiplies a Dimens value by a screen dimension before dividing, so integer
		// division truncates only once. With a base of 60 and a screen height of 1920, 60 * 1920 /
		// 1136 gives 101, whereas 60 * (1920 / 1136) would give 60 * 1 = 60. Vertical sizes scale
		// with screen height and padding with screen width.
		leftMargin = Dimens.backButtonSize * CommonUtil.screenHeight / 1136;
		padding = Dimens.padding * CommonUtil.screenWidth / 640;
		titleHeight = Dimens.titleHeight * CommonUtil.screenHeight / 1136;
		lineHeight = Dimens.lineHeight * CommonUtil.screenHeight / 1136;
		rowHeight = Dimens.rowHeight * CommonUtil.screenHeight / 1136;
		
		{
			//标题
			titleView = addTextView(getContext(), contentLayout, getResources().getString(R.string.Help_Sence_Title), 
					viewWidth, titleHeight, 0, 0, 1);
			// The title spans the full view width at the top, in white centered text on the title
			// background. Every page change swaps its text.
			titleView.setTextColor(Color.WHITE);
			titleView.setGravity(Gravity.CENTER);
			titleView.setTextSize(CommonUtil.titleTextSize);
			titleView.setBackgroundColor(getResources().getColor(CommonUtil.titleBackgroundColor));
			
			//返回按钮布局
			final AbsoluteLayout backBarLayout = addLayout(getContext(), contentLayout, leftMargin + padding * 2, titleHeight, 0, 0);
			//返回按钮
			final TextView backButton = addTextView(getContext(), backBarLayout, "", leftMargin, leftMargin, padding, (titleHeight - leftMargin) / 2, 1);
			// The button is a square of side leftMargin inside a bar leftMargin + 2 * padding wide
			// and titleHeight tall. It sits one padding from the bar's left edge and is centered
			// vertically by (titleHeight - leftMargin) / 2: with titleHeight 100 and leftMargin 60
			// it starts 20 pixels down. The bar, not the button, receives touches, which widens
			// the target.
			backButton.setBackgroundResource(R.drawable.returnbtn_white);
			// Swaps in the pressed image on ACTION_DOWN and restores the normal image on ACTION_UP
			// or ACTION_CANCEL, so the button does not stay pressed after a gesture ends.
			backBarLayout.setOnTouchListener(new View.OnTouchListener(){

				@Override
				public boolean onTouch(View v, MotionEvent event) {
					switch(event.getAction()) {
					case MotionEvent.ACTION_DOWN: {
						backButton.setBackgroundResource(R.drawable.returnbtn_clicked);
						break;
					}
					case MotionEvent.ACTION_UP: {
						backButton.setBackgroundResource(R.drawable.returnbtn_white);
						// goBack runs on every ACTION_UP with no check of where the finger lifts,
						// so sliding off the bar and releasing still goes back. Only ACTION_CANCEL
						// ends the gesture without navigating.
						goBack();
						break;
					}
					case MotionEvent.ACTION_CANCEL: {
						backButton.setBackgroundResource(R.drawable.returnbtn_white);
						break;
					}
					}
					// Returning true for every event, including ACTION_DOWN, claims the gesture,
					// so the bar keeps receiving the MOVE, UP and CANCEL events that follow.
					return true;
				}
				
			});
		}
	}
	
	/**
	 * 构建主菜单
	 */
	void buildMenu(){
		// The arrow icon scales with screen width while row height scales with screen height, so
		// how the icon fits in a row depends on both screen dimensions.
		int iconWidth = Dimens.arrowSize * CommonUtil.screenWidth / 640;
		//主菜单
		mainMenuLayout = addLayout(hostContext, contentLayout, 
				viewWidth, rowHeight * 8, 0, titleHeight + padding / 2);
		// The menu block starts half a padding below the title bar and is rowHeight * 8 tall, one
		// row per loop pass, with white behind the rows.
		mainMenuLayout.setBackgroundColor(Color.WHITE);
		
		// Each pass picks the label and click id for row i and stacks the row at i * rowHeight;
		// with rowHeight 100, row 3 (file manager) starts 300 pixels into the block. Reordering
		// entries only means swapping cases. Adding a row also needs the loop bound, the block
		// height and the last-row divider test changed to match.
		for(int i = 0; i < 8; i++){
			String text = "";
			int id = 0;
			
			int top = i * rowHeight;
			switch(i){
				case 0: //直播配置
					text = getResources().getString(R.string.Configure_Account_User_Liveview);
					id = idLiveConfig;
					break;
				case 1: //远程回放
					text = getResources().getString(R.string.Playback_Remote);
					id = idRemotePlayback;
					break;
				case 2: //设备管理
					text = getResources().getString(R.string.LiveView_Device_Manager);
					id = idDeviceManager;
					break;
				case 3: //本地文件管理
					text = getResources().getString(R.string.LiveView_File_Manager);
					id = idFileManager;
					break;
				case 4: //远程配置
					text = getResources().getString(R.string.LiveView_Remote_Config);
					id = idRemoteConfig;
					break;
				case 5: //本地配置
					text = getResources().getString(R.string.No_Use_LocalCfg);
					id = idLocalConfig;
					break;
				case 6: //推送配置
					text = getResources().getString(R.string.Help_Sence_PushCfg);
					id = idPushConfig;
					break;
				case 7: //消息管理
					text = getResources().getString(R.string.Help_Sence_Msg);
					id = idMessage;
					break;
			}
			
			// Rows are added to mainMenuLayout, not to the page's content layout.
			AbsoluteLayout rowLayout = addLayout(hostContext, mainMenuLayout, 
					viewWidth, rowHeight, 0, top);
			// clickListener switches on this id, so each row needs a distinct id from the
			// constants above.
			rowLayout.setId(id);
			rowLayout.setBackgroundResource(R.drawable.cfg_btn_click);
			rowLayout.setOnClickListener(clickListener);
			
			// The label starts one padding from the left and is viewWidth - 3 * padding -
			// iconWidth wide, leaving room for the arrow with a padding on each side of it. It is
			// rowHeight tall, so the text is laid out over the whole row height.
			TextView textView = addTextView(getContext(), rowLayout, text, viewWidth - padding * 3 - iconWidth, rowHeight, 
					padding, 0, 1);
			textView.setTextColor(getResources().getColor(R.color.common_text));
			textView.setTextSize(CommonUtil.textSize);
			
			// The arrow is right-aligned one padding from the edge, at viewWidth - padding -
			// iconWidth, and centered vertically by (rowHeight - iconWidth) / 2. A rowHeight of
			// 100 and an iconWidth of 30 put it 35 pixels from the row top.
			TextView imageView = addTextView(getContext(), rowLayout, "", iconWidth, iconWidth, 
					viewWidth - padding -iconWidth, (rowHeight - iconWidth) / 2, 1);
			imageView.setBackgroundResource(R.drawable.arrow_right);
			
			// Every row except the last (index 7) gets a one-pixel divider along its bottom edge,
			// at y = rowHeight - 1 inside the row.
			if(i != 7)
			{
				imageView = addTextView(getContext(), rowLayout, "", viewWidth, 1, 
						0, rowHeight - 1, 1);
				imageView.setBackgroundColor(getResources().getColor(R.color.common_line));
			}
		}
	}
	
	/**
	 * 显示文件管理
	 */
	void showFileManager(){
		// buildFileMenu returns at once after its first call, so entering this page again reuses
		// the same two rows.
		buildFileMenu();
		
		// pageFileManager is not one of the file subpages goBack checks for, so back from this
		// submenu returns to the main menu.
		currentPage = pageFileManager;
		if(subMenuLayout != null) subMenuLayout.setVisibility(View.INVISIBLE);
		if(mainMenuLayout != null) mainMenuLayout.setVisibility(View.INVISIBLE);
		
		// hideAllPages hides any topic ScrollView still showing. The submenu is not a ScrollView
		// and is made visible separately afterwards.
		hideAllPages();
		
		// The title reuses the main-menu label for this entry, so the bar names the submenu the
		// user picked.
		if(titleView != null) titleView.setText(getResources().getString(R.string.LiveView_File_Manager));
		// The submenu is shown only after the topic pages are hidden, so it does not appear over a
		// leftover page.
		if(fileMenuLayout != null) fileMenuLayout.setVisibility(View.VISIBLE);
	}
	
	/**
	 * 构建文件管理二级菜单
	 */
	void buildFileMenu(){
		// Built once: after the first call the submenu is only toggled visible or invisible by the
		// show methods and goBack.
		if(fileMenuLayout != null) return;
		int iconWidth = Dimens.arrowSize * CommonUtil.screenWidth / 640;
		//文件管理二级菜单
		fileMenuLayout = addLayout(hostContext, contentLayout, 
				viewWidth - padding, rowHeight * 2, padding / 2, titleHeight + padding);
		// The submenu is inset by padding / 2 on each side (width viewWidth - padding). It starts
		// a full padding below the title bar, half a padding lower than the main menu block it
		// replaces on screen.
		fileMenuLayout.setBackgroundColor(Color.WHITE);
		
		// The loop builds two rows, the file list on top and local playback below. Each is
		// rowHeight tall and placed at i * rowHeight inside the submenu.
		for(int i = 0; i < 2; i++){
			String text = "";
			int id = 0;
			
			int top = i * rowHeight;
			switch(i){
				case 0: //文件管理列表
					text = getResources().getString(R.string.Help_File_Manager_List);
					id = idFileList;
					break;
				case 1: //本地回放
					text = getResources().getString(R.string.Playback_Local);
					id = idLocalPlayback;
					break;
				case 2: //图片编辑
					text = getResources().getString(R.string.Picture_Editing);
					id = idPictureEditing;
					break;
				case 3: //视频编辑
					text = getResources().getString(R.string.VideoEdit_Title);
					id = idVideoEdit;
					break;
			}
			
			// Rows match the submenu width of viewWidth - padding, so their contents shift by one
			// extra padding compared with the main menu. The arrow sits at viewWidth - 2 * padding
			// - iconWidth, one padding in from the submenu's right edge.
			AbsoluteLayout rowLayout = addLayout(hostContext, fileMenuLayout, 
					viewWidth - padding, rowHeight, 0, top);
			rowLayout.setId(id);
			rowLayout.setBackgroundResource(R.drawable.cfg_btn_click);
			rowLayout.setOnClickListener(clickListener);
			
			TextView textView = addTextView(getContext(), rowLayout, text, 
					viewWidth - padding * 4 - iconWidth, rowHeight, padding, 0, 1);
			textView.setTextColor(getResources().getColor(R.color.common_text));
			textView.setTextSize(CommonUtil.textSize);
			
			TextView imageView = addTextView(getContext(), rowLayout, "", iconWidth, iconWidth, 
					viewWidth - padding * 2 - iconWidth, (rowHeight - iconWidth) / 2, 1);
			imageView.setBackgroundResource(R.drawable.arrow_right);
			
			// Only row 0 gets a divider. It starts at x = padding and is viewWidth - 3 * padding
			// long, so it ends at viewWidth - 2 * padding, one padding short of the submenu's
			// right edge.
			if(i != 1)
			{
				imageView = addTextView(getContext(), rowLayout, "", viewWidth - padding * 3, 1, 
						padding, rowHeight - 1, 1);
				imageView.setBackgroundColor(getResources().getColor(R.color.common_line));
			}
		}
	}
	
	/**
	 * 显示直播帮助
	 */
	public void showLiveConfig(){
		// Follows the shared page pattern. It records the page for goBack, hides the main menu and
		// all topic pages, and retitles the bar. It then reveals the existing ScrollView or builds
		// it on the first visit.
		currentPage = pageLive;
		if(subMenuLayout != null) subMenuLayout.setVisibility(View.INVISIBLE);
		if(mainMenuLayout != null) mainMenuLayout.setVisibility(View.INVISIBLE);
		
		hideAllPages();
		
		if(titleView != null) titleView.setText(getResources().getString(R.string.Configure_Account_User_Liveview));
		
		// top tracks the y position of the next screenshot slot, starting one padding below the
		// top of the scrolled content.
		int top = padding;
		// Ten screenshots, the full capacity of imageIds.
		itemCount = 10;
		lineCount = 29;
		// On later visits the built page is reused as it is. scrollTo(0, 0) clears any scroll
		// position left from the previous visit, so the page opens at the first image.
		if(liveScroll != null) {
			liveScroll.setVisibility(View.VISIBLE);
			liveScroll.scrollTo(0, 0);
		}
		else{
			// Built only on the first visit; after that liveScroll is non-null and the branch
			// above runs instead. Changes to this label code therefore appear only in a newly
			// built help view.
			liveScroll = new ScrollView(hostContext);
			// The ScrollView fills the area below the title: viewWidth wide, viewHeight -
			// titleHeight tall, placed at y = titleHeight.
			AbsoluteLayout.LayoutParams scrollParams = new AbsoluteLayout.LayoutParams(viewWidth, viewHeight - titleHeight, 0, titleHeight);
			liveScroll.setLayoutParams(scrollParams);
			liveScroll.setHorizontalFadingEdgeEnabled(false);
			// Added to contentLayout after the menus, so it draws above them; the menus are also
			// hidden before it appears.
			contentLayout.addView(liveScroll);
			
			// The inner AbsoluteLayout is the ScrollView's single child and holds every screenshot
			// and label. Positions inside it are measured from the top of the scrolled content,
			// not the screen.
			liveLayout = addLayout(hostContext, liveScroll, 
					viewWidth, viewHeight - titleHeight, 0, 0);
			
			imageIds[0] = R.drawable.help_live_1;
			imageIds[1] = R.drawable.help_live_2;
			imageIds[2] = R.drawable.help_live_3;
			imageIds[3] = R.drawable.help_live_4;
			imageIds[4] = R.drawable.help_live_5;
			imageIds[5] = R.drawable.help_live_6;
			imageIds[6] = R.drawable.help_live_7;
			imageIds[7] = R.drawable.help_live_8;
			imageIds[8] = R.drawable.help_live_9;
			imageIds[9] = R.drawable.help_live_10;
			
			// Each pass adds a slot viewWidth - padding wide and viewHeight tall, inset padding /
			// 2 from the left, then advances top by viewHeight + padding. With padding 20 and
			// viewHeight 1000, the ten slots start at 20, 1040, 2060 and so on up to 9200.
			for(int i = 0; i < itemCount; i++){
				TextView helpView = addTextView(getContext(), liveLayout, "", 
						viewWidth - padding, viewHeight, padding / 2, top, 1);
				helpView.setTextSize(CommonUtil.textSize);
				helpView.setGravity(Gravity.CENTER);
				// The image is applied as the slot's background, so it fills the slot whatever the
				// bitmap's own pixel size.
				loadHelpImage(imageIds[i], helpView);
				
				top += viewHeight + padding;
			}
			
			// After the loop, top is one step past the last slot, so top - padding is the tenth
			// image's bottom edge: 10220 - 20 = 10200 in the example. This padding-tall strip
			// below it leaves the same gap at the end of the scroll as above the first image.
			TextView endView = addTextView(getContext(), liveLayout, "", 
					viewWidth - padding, padding, padding / 2, top - padding, 1);
			endView.setTextSize(CommonUtil.textSize);
			endView.setGravity(Gravity.CENTER);
			
			// Labels for the first screenshot use offsets from the content top only, because that
			// image starts just one padding down. Positions are multiples of titleHeight and
			// padding, so they move with the image as screen size changes.
			TextView selectSceneView = addTextView(getContext(), liveLayout, "", 
					viewWidth / 2, lineHeight, padding * 6, (int)(titleHeight * 1.2), 1);
			selectSceneView.setTextSize(CommonUtil.textSize);
			selectSceneView.setText(getResources().getString(R.string.Help_Live_Select_Scene));
			selectSceneView.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
			
			TextView deviceManagerView = addTextView(getContext(), liveLayout, "", 
					viewWidth / 2, lineHeight, viewWidth / 2 - padding * 3, (int)(titleHeight * 1.5), 1);
			deviceManagerView.setTextSize(CommonUtil.textSize);
			deviceManagerView.setText(getResources().getString(R.string.LiveView_Device_Manager));
			deviceManagerView.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
			
			// These two-line boxes use right gravity, so wrapped captions stay flush with the
			// right side of the box.
			TextView captureView = addTextView(getContext(), liveLayout, "", 
					viewWidth / 2, lineHeight * 2, viewWidth / 4 - (int)(padding * 1.8), (int)(titleHeight * 2.75), 1);
			captureView.setTextSize(CommonUtil.textSize);
			captureView.setGravity(Gravity.RIGHT);
			captureView.setText(getResources().getString(R.string.Help_Live_Channel_Capture));
			
			TextView recordView = addTextView(getContext(), liveLayout, "", 
					viewWidth / 2, lineHeight * 2, viewWidth / 4 - (int)(padding * 1.8), (int)(titleHeight * 4.3), 1);
			recordView.setTextSize(CommonUtil.textSize);
			recordView.setText(getResources().getString(R.string.Help_Live_Local_Record));
			recordView.setGravity(Gravity.RIGHT);
			
			TextView imageView = addTextView(getContext(), liveLayout, "", 
					viewWidth / 2, lineHeight, viewWidth / 6 + padding / 2, (int)(titleHeight * 3.8), 1);
			imageView.setTextSize(CommonUtil.textSize);
			imageView.setText(getResources().getString(R.string.Help_Live_Enter_Image_View));
			imageView.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
			
			TextView selectDeviceView = addTextView(getContext(), liveLayout, "", 
					(int)(viewWidth * 0.7), lineHeight, padding * 3, (int)(titleHeight * 7.8), 1);
			selectDeviceView.setTextSize(CommonUtil.textSize);
			selectDeviceView.setText(getResources().getString(R.string.Help_Man_Sel_Device));
			selectDeviceView.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
			
			// top is reset to padding + viewHeight, one padding above the second slot's top of 2 *
			// padding + viewHeight: 1020 against a slot at 1040 with padding 20 and viewHeight
			// 1000. Labels for the second screenshot add titleHeight multiples to this anchor.
			top = padding + viewHeight;
			TextView fourscreenView = addTextView(getContext(), liveLayout, "", 
					(int)(viewWidth * 0.5), lineHeight * 2, padding * 5, top + (int)(titleHeight * 4.2), 1);
			fourscreenView.setTextSize(CommonUtil.textSize);
			fourscreenView.setText(getResources().getString(R.string.Help_Live_Video_Light));
			fourscreenView.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
			
			TextView helpInfoView = addTextView(getContext(), liveLayout, "", 
					viewWidth / 2, lineHeight, viewWidth / 2 - (int)(padding * 5.5), top + titleHeight * 5, 1);
			helpInfoView.setTextSize(CommonUtil.textSize);
			helpInfoView.setText(getResources().getString(R.string.Help_Live_Audio_Open));
			helpInfoView.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
			
			helpInfoView = addTextView(getContext(), liveLayout, "", 
					viewWidth / 2, lineHeight, viewWidth / 2 - (int)(padding * 3.0), top + (int)(titleHeight * 6.9), 1);
			helpInfoView.setTextSize(CommonUtil.textSize);
			helpInfoView.setText(getResources().getString(R.string.Help_Live_Record_Open));
			helpInfoView.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
			
			// Adding 2 * padding + viewHeight lands exactly on the third slot's top: 1020 + 40 +
			// 1000 = 2060 in the example, matching padding + 2 * (viewHeight + padding).
			top += padding * 2 + viewHeight;
			helpInfoView = addTextView(getContext(), liveLayout, "", 
					viewWidth / 3, lineHeight * 2, padding / 2, top + (int)(titleHeight * 1.8), 1);
			helpInfoView.setTextSize(CommonUtil.textSize);
			helpInfoView.setText(getResources().getString(R.string.Fish_Eye_Name));
			helpInfoView.setGravity(Gravity.TOP | Gravity.END);
			
			helpInfoView = addTextView(getContext(), liveLayout, "", 
					(int)(viewWidth * 0.5), lineHeight * 2, (int)(padding * 0.5), top + titleHeight * 0, 1);
			helpInfoView.setTextSize(CommonUtil.textSize);
			helpInfoView.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
			helpInfoView.setText(getResources().getString(R.string.Help_Live_Clarity));
			
			helpInfoView = addTextView(getContext(), liveLayout, "", 
					viewWidth / 2 - padding, (int)(lineHeight * 1.0), viewWidth / 2 + (int)(padding * 0.5), top, 1);
			helpInfoView.setTextSize(CommonUtil.textSize);
			helpInfoView.setGravity(Gravity.CENTER);
			helpInfoView.setText(getResources().getString(R.string.RemoteConfig_Lens_Adjustment));
			
			helpInfoView = addTextView(getContext(), liveLayout, "", 
					viewWidth / 2, lineHeight, padding * 8, top + (int)(titleHeight * 2.8), 1);
			helpInfoView.setTextSize(CommonUtil.textSize);
			helpInfoView.setText(getResources().getString(R.string.Help_Live_PTZ));
			helpInfoView.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
			
			// The x offset comes from screen width rather than viewWidth. The box's right edge
			// lands at screenWidth - padding only when viewWidth equals the screen width.
			helpInfoView = addTextView(getContext(), liveLayout, "", 
					(int)(viewWidth * 0.7), lineHeight, CommonUtil.screenWidth - (int)(CommonUtil.screenWidth * 0.7) - padding, top + titleHeight * 9, 1);
			helpInfoView.setTextSize(CommonUtil.textSize);
			helpInfoView.setText(getResources().getString(R.string.Help_Live_Close_All_Channel));
			helpInfoView.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
			
			helpInfoView = addTextView(getContext(), liveLayout, "", 
					(int)(viewWidth * 0.45), lineHeight * 2, 0, top + (int)(titleHeight * 6.75), 1);
			helpInfoView.setTextSize(CommonUtil.textSize);
			helpInfoView.setGravity(Gravity.TOP | Gravity.END);
			helpInfoView.setText(getResources().getString(R.string.Help_Live_Channel_Display_Mode));
			
			helpInfoView = addTextView(getContext(), liveLayout, "", 
					(int)(viewWidth * 0.65), lineHeight, padding, top + (int)(titleHeight * 8.3), 1);
			helpInfoView.setTextSize(CommonUtil.textSize);
			helpInfoView.setText(getResources().getString(R.string.LiveView_Instant_Left_Right_Switch_Channel));
			helpInfoView.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
			
			// This step adds only padding / 2, so the fourth-screenshot anchor is 3070 in the
			// example while the slot starts at 3080. Most labels here are measured up from the
			// slot bottom as top + viewHeight minus titleHeight multiples.
			top += padding / 2 + viewHeight;
			helpInfoView = addTextView(getContext(), liveLayout, "", 
					viewWidth / 4, lineHeight * 2, padding, top + viewHeight - (int)(titleHeight * 2.9), 1);
			helpInfoView.setTextSize(CommonUtil.textSize);
			helpInfoView.setText(getResources().getString(R.string.Help_Live_Device_Talk));
			helpInfoView.setGravity(Gravity.BOTTOM | Gravity.LEFT);
			
			helpInfoView = addTextView(getContext(), liveLayout, "", 
					(int)(viewWidth * 0.5), lineHeight, padding * 2, top + viewHeight - (int)(titleHeight * 4.9), 1);
			helpInfoView.setTextSize(CommonUtil.textSize);
			helpInfoView.setText(getResources().getString(R.string.Help_Live_Channel_Audio));
			helpInfoView.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
			
			helpInfoView = addTextView(getContext(), liveLayout, "", 
					(int)(viewWidth * 0.3), lineHeight * 2, (int)(viewWidth * 0.35), top + viewHeight - (int)(titleHeight * 6.5), 1);
			helpInfoView.setTextSize(CommonUtil.textSize);
			helpInfoView.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
			helpInfoView.setText(getResources().getString(R.string.Help_Live_Segmentation_Choose));
			
			helpInfoView = addTextView(getContext(), liveLayout, "", 
					viewWidth / 2, lineHeight, viewWidth / 2 - padding * 8, top + viewHeight - (int)(titleHeight * 3.2), 1);
			helpInfoView.setTextSize(CommonUtil.textSize);
			helpInfoView.setText(getResources().getString(R.string.Playback_Remote));
			helpInfoView.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
			
			helpInfoView = addTextView(getContext(), liveLayout, "", 
					viewWidth / 2, lineHeight * 2, viewWidth / 2 - padding * 2, top + viewHeight - (int)(titleHeight * 4.5), 1);
			helpInfoView.setTextSize(CommonUtil.textSize);
			helpInfoView.setText(getResources().getString(R.string.Live_DisplayMode_More));
			helpInfoView.setGravity(Gravity.BOTTOM | Gravity.RIGHT);
			
			// padding * 2 - padding / 2 adds back the half padding left out above, so the anchor
			// lines up with the fifth slot again: 3070 + 30 + 1000 = 4100.
			top += padding * 2 - padding / 2 + viewHeight;
			helpInfoView = addTextView(getContext(), liveLayout, "", 
					(int)(viewWidth * 0.5), titleHeight * 2, (int)(viewWidth * 0.25), top + (int)(titleHeight * 2.2), 1);
			helpInfoView.setTextSize(CommonUtil.textSize);
			helpInfoView.setGravity(Gravity.CENTER);
			helpInfoView.setText(getResources().getString(R.string.Help_Live_Slide_Screen_Control_PTZ));
			
			// From here each section advances by padding + viewHeight, the same step as the image
			// loop, so the anchors equal the slot tops: 5120, 6140, 7160, 8180 and 9200 in the
			// example.
			top += padding + viewHeight;
			helpInfoView = addTextView(getContext(), liveLayout, "", 
					viewWidth / 2, lineHeight, padding, top + viewHeight - (int)(titleHeight * 3.5), 1);
			helpInfoView.setTextSize(CommonUtil.textSize);
			helpInfoView.setText(getResources().getString(R.string.LiveView_Ptz_Zoom));
			helpInfoView.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
			
			helpInfoView = addTextView(getContext(), liveLayout, "", 
					viewWidth / 2, lineHeight, 0, top + (int)(titleHeight * 3.9), 1);
			helpInfoView.setTextSize(CommonUtil.textSize);
			helpInfoView.setText(getResources().getString(R.string.LiveView_Ptz_Focus));
			helpInfoView.setGravity(Gravity.CENTER);
			
			helpInfoView = addTextView(getContext(), liveLayout, "", 
					viewWidth / 2, lineHeight, viewWidth / 4 - padding * 3, top + (int)(titleHeight * 7.9), 1);
			helpInfoView.setTextSize(CommonUtil.textSize);
			helpInfoView.setText(getResources().getString(R.string.LiveView_Ptz_Iris));
			helpInfoView.setGravity(Gravity.CENTER);

			helpInfoView = addTextView(getContext(), liveLayout, "", 
					viewWidth / 2, lineHeight, viewWidth / 4 + padding * 3, top + (int)(titleHeight * 2.3), 1);
			helpInfoView.setTextSize(CommonUtil.textSize);
			helpInfoView.setText(getResources().getString(R.string.Configure_Alarm_Trigger_Ptz_Type_Preset));
			helpInfoView.setGravity(Gravity.CENTER);

			helpInfoView = addTextView(getContext(), liveLayout, "", 
					viewWidth / 2, lineHeight, viewWidth / 2 + padding / 4, top + viewHeight - (int)(titleHeight * 3.6), 1);
			helpInfoView.setTextSize(CommonUtil.textSize);
			helpInfoView.setText(getResources().getString(R.string.LiveView_Ptz_Cruise));
			helpInfoView.setGravity(Gravity.CENTER);
			
			helpInfoView = addTextView(getContext(), liveLayout, "", 
					viewWidth / 2, lineHeight, viewWidth / 2 - padding, top + (int)(titleHeight * 4.8), 1);
			helpInfoView.setTextSize(CommonUtil.textSize);
			helpInfoView.setText(getResources().getString(R.string.Information_Close));
			helpInfoView.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
			
			top += padding + viewHeight;
			helpInfoView = addTextView(getContext(), liveLayout, "", 
					(int)(viewWidth * 0.5), lineHeight * 2, viewWidth / 2 - (int)(padding * 1.5), top + (int)(titleHeight * 2.4), 1);
			helpInfoView.setTextSize(CommonUtil.textSize);
			helpInfoView.setText(getResources().getString(R.string.Fish_Eye_Name));
			helpInfoView.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
			
			helpInfoView = addTextView(getContext(), liveLayout, "", 
					(int)(viewWidth * 0.35), lineHeight * 2, padding * 1, top + (int)(titleHeight * 5.2), 1);
			helpInfoView.setTextSize(CommonUtil.textSize);
			helpInfoView.setText(getResources().getString(R.string.Fish_Eye_Model_Ball));
			helpInfoView.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
			
			helpInfoView = addTextView(getContext(), liveLayout, "", 
					(int)(viewWidth * 0.5), lineHeight, (int)(padding * 4.5), top + (int)(titleHeight * 4.4), 1);
			helpInfoView.setTextSize(CommonUtil.textSize);
			helpInfoView.setText(getResources().getString(R.string.Fish_Eye_Model_Cylinder));
			helpInfoView.setGravity(Gravity.CENTER);
			
			helpInfoView = addTextView(getContext(), liveLayout, "", 
					(int)(viewWidth * 0.35), lineHeight, viewWidth / 2 - padding * 2, top + (int)(titleHeight * 5.7), 1);
			helpInfoView.setTextSize(CommonUtil.textSize);
			helpInfoView.setText(getResources().getString(R.string.Fish_Eye_Model_Sphere));
			helpInfoView.setGravity(Gravity.CENTER);
			
			helpInfoView = addTextView(getContext(), liveLayout, "", 
					(int)(viewWidth * 0.35), lineHeight * 2, viewWidth / 2 + padding * 4, top + (int)(titleHeight * 4.0), 1);
			helpInfoView.setTextSize(CommonUtil.textSize);
			helpInfoView.setText(getResources().getString(R.string.Fish_Eye_Model_Square));
			helpInfoView.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
			
			helpInfoView = addTextView(getContext(), liveLayout, "", 
					(int)(viewWidth * 0.4), lineHeight * 2, padding * 3, top + (int)(titleHeight * 10.8), 1);
			helpInfoView.setTextSize(CommonUtil.textSize);
			helpInfoView.setText(getResources().getString(R.string.Fish_Eye_Model_VR));
			helpInfoView.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
			
			helpInfoView = addTextView(getContext(), liveLayout, "", 
					(int)(viewWidth * 0.4), lineHeight * 2, viewWidth / 2 - padding * 0, top + (int)(titleHeight * 10.8), 1);
			helpInfoView.setTextSize(CommonUtil.textSize);
			helpInfoView.setText(getResources().getString(R.string.Fish_Eye_Auto_Cruise));
			helpInfoView.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
			
			top += padding + viewHeight;
			helpInfoView = addTextView(getContext(), liveLayout, "", 
					(int)(viewWidth * 0.5), lineHeight * 2, viewWidth / 2 - (int)(padding * 1.5), top + (int)(titleHeight * 2.5), 1);
			helpInfoView.setTextSize(CommonUtil.textSize);
			helpInfoView.setText(getResources().getString(R.string.RemoteConfig_Lens_Adjustment));
			helpInfoView.setGravity(Gravity.TOP | Gravity.RIGHT);
			
			helpInfoView = addTextView(getContext(), liveLayout, "", 
					(int)(viewWidth * 0.5), lineHeight * 4, padding * 1, top + (int)(titleHeight * 3.7), 1);
			helpInfoView.setTextSize(CommonUtil.textSize);
			helpInfoView.setText(getResources().getString(R.string.Help_Live_Len_Adjustment_tip1));
			helpInfoView.setGravity(Gravity.TOP);
			
			helpInfoView = addTextView(getContext(), liveLayout, "", 
					(int)(viewWidth * 0.45), lineHeight, (int)(padding * 1.5), top + (int)(titleHeight * 7.9), 1);
			helpInfoView.setTextSize(CommonUtil.textSize);
			helpInfoView.setText(getResources().getString(R.string.Help_Live_Color));
			helpInfoView.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
			
			helpInfoView = addTextView(getContext(), liveLayout, "", 
					(int)(viewWidth * 0.35), lineHeight * 2, padding * 4, top + (int)(titleHeight * 11.4), 1);
			helpInfoView.setTextSize(CommonUtil.textSize);
			helpInfoView.setText(getResources().getString(R.string.IPCConfigure_Color_Balance));
			helpInfoView.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
			
			helpInfoView = addTextView(getContext(), liveLayout, "", 
					(int)(viewWidth * 0.45), lineHeight, padding * 9, top + (int)(titleHeight * 7.3), 1);
			helpInfoView.setTextSize(CommonUtil.textSize);
			helpInfoView.setTextColor(Color.WHITE);
			helpInfoView.setText(getResources().getString(R.string.IPCConfigure_Image_Manager));
			helpInfoView.setGravity(Gravity.CENTER);
			
			helpInfoView = addTextView(getContext(), liveLayout, "", 
					(int)(viewWidth * 0.35), lineHeight * 2, viewWidth / 2 + padding * 1, top + (int)(titleHeight * 11.4), 1);
			helpInfoView.setTextSize(CommonUtil.textSize);
			helpInfoView.setText(getResources().getString(R.string.UI_IPC_Config_ImageReversal));
			helpInfoView.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
			
			helpInfoView = addTextView(getContext(), liveLayout, "", 
					(int)(viewWidth * 0.4), lineHeight, viewWidth / 2 + padding * 1, top + (int)(titleHeight * 6.3), 1);
			helpInfoView.setTextSize(CommonUtil.textSize);
			helpInfoView.setText(getResources().getString(R.string.RemoteConfig_Lens_Adjustment));
			helpInfoView.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
			
			top += padding + viewHeight;
			helpInfoView = addTextView(getContext(), liveLayout, "", 
					(int)(viewWidth * 0.4), titleHeight * 2, (int)(viewWidth * 0.6) - (int)(padding * 2.0), top + (int)(titleHeight * 1.2), 1);
			helpInfoView.setTextSize(CommonUtil.textSize);
			helpInfoView.setText(getResources().getString(R.string.Help_Live_Slide_To_Delete_Videoview));
			helpInfoView.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
			
			helpInfoView = addTextView(getContext(), liveLayout, "", 
					viewWidth / 2, lineHeight, viewWidth / 2 - padding * 2, top + (int)(titleHeight * 5.5), 1);
			helpInfoView.setTextSize(CommonUtil.textSize);
			helpInfoView.setText(getResources().getString(R.string.Help_Live_Video_Idle));
			helpInfoView.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
			helpInfoView = addTextView(getContext(), liveLayout, "", 
					viewWidth / 2, lineHeight * 2, viewWidth / 2 - padding, top + (int)(titleHeight * 7.5), 1);
			helpInfoView.setTextSize(CommonUtil.textSize);
			helpInfoView.setText(getResources().getString(R.string.LiveView_Instant_Play_Device));
			helpInfoView.setGravity(Gravity.TOP | Gravity.LEFT);
			// This label is created but set to GONE, so it is neither drawn nor laid out. The same
			// string appears as a visible label on the last screenshot.
			helpInfoView.setVisibility(View.GONE);
			helpInfoView = addTextView(getContext(), liveLayout, "", 
					(int)(viewWidth * 0.5), lineHeight, padding * 6, top + (int)(titleHeight * 9.6), 1);
			helpInfoView.setTextSize(CommonUtil.textSize);
			helpInfoView.setText(getResources().getString(R.string.LiveView_Instant_Play_Channel));
			helpInfoView.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
			
			// Anchor for the tenth and last screenshot, 9200 in the example.
			top += padding + viewHeight;
			helpInfoView = addTextView(getContext(), liveLayout, "", 
					(int)(viewWidth * 0.58), lineHeight * 4, (int)(padding * 13.2), top + (int)(titleHeight * 7.55), 1);
			helpInfoView.setTextSize(CommonUtil.textSize);
			helpInfoView.setText(getResources().getString(R.string.Help_Live_Yellow_Device));
			// Each bump of padding * 1.5 moves the following labels down 30 pixels at padding 20
			// (9230, then 9260). The int cast drops the half pixel an odd padding would produce.
			top = (int)(top + padding * 1.5);
			helpInfoView = addTextView(getContext(), liveLayout, "",
					(int)(viewWidth * 0.58), lineHeight * 5, (int)(padding * 13.2), top + (int)(titleHeight * 9.05), 1);
			helpInfoView.setTextSize(CommonUtil.textSize);
			helpInfoView.setGravity(Gravity.TOP | Gravity.LEFT);
			helpInfoView.setText(getResources().getString(R.string.Help_Live_Black_Device));
			helpInfoView = addTextView(getContext(), liveLayout, "",
					viewWidth - padding * 4, lineHeight * 2, padding * 2, top + (int)(titleHeight * 4.5), 1);
			helpInfoView.setTextSize(CommonUtil.textSize);
			helpInfoView.setText(getResources().getString(R.string.LiveView_Instant_Play_Device));
			helpInfoView.setGravity(Gravity.BOTTOM | Gravity.END);
			
			top = (int)(top + padding * 1.5);
			helpInfoView = addTextView(getContext(), liveLayout, "", 
					(int)(viewWidth * 0.3), lineHeight * 3, padding * 2,
					(int)(titleHeight * 9.66) + top, 1);
			helpInfoView.setTextSize(CommonUtil.textSize);
			helpInfoView.setGravity(Gravity.CENTER_VERTICAL | Gravity.END);
			helpInfoView.setText(getResources().getString(R.string.Guide_Add_Device));
		}
	}
	
	/**
	 * 隐藏所有页面
	 */
	public void hideAllPages(){
		// Hides, but does not remove, each built topic ScrollView, so its children stay in place
		// for the next visit. Pages never built are still null and are skipped. The menus are not
		// touched, so callers show or hide them separately.
		if(liveScroll != null) liveScroll.setVisibility(View.INVISIBLE);
		if(remotePlaybackScroll != null) remotePlaybackScroll.setVisibility(View.INVISIBLE);
		if(deviceMgrScroll != null) deviceMgrScroll.setVisibility(View.INVISIBLE);
		if(fileListScroll != null) fileListScroll.setVisibility(View.INVISIBLE);
		if(remoteConfigScroll != null) remoteConfigScroll.setVisibility(View.INVISIBLE);
		if(localConfigScroll != null) localConfigScroll.setVisibility(View.INVISIBLE);
		if(localPlaybackScroll != null) localPlaybackScroll.setVisibility(View.INVISIBLE);
		if(pictureEditScroll != null) pictureEditScroll.setVisibility(View.INVISIBLE);
		if(videoEditScroll != null) videoEditScroll.setVisibility(View.INVISIBLE);
		if(pushConfigScroll != null) pushConfigScroll.setVisibility(View.INVISIBLE);
		if(messageScroll != null) messageScroll.setVisibility(View.INVISIBLE);
	}
	
	/**
	 * 显示远程回放帮助
	 */
	public void showRemotePlayback(){
		// Top-level topics hide the main menu. goBack shows it again for every page that is not a
		// file subpage.
		currentPage = pageRemotePlayback;
		if(subMenuLayout != null) subMenuLayout.setVisibility(View.INVISIBLE);
		if(mainMenuLayout != null) mainMenuLayout.setVisibility(View.INVISIBLE);
		
		hideAllPages();
		
		if(titleView != null) titleView.setText(getResources().getString(R.string.Playback_Remote));
		
		int top = padding;
		// Column widths for the labels on the first screenshot: splitWidth divides the inset width
		// into thirds and splitHalfWidth into halves. With viewWidth 1080 and padding 20 they are
		// 353 and 530, giving third-columns at x = 10, 363 and 716 and half-columns at 10 and 540.
		int splitWidth = (viewWidth - padding) / 3;
		int splitHalfWidth = (viewWidth - padding) / 2;
		// Nine screenshots; the loop reads imageIds[0] to imageIds[8].
		itemCount = 9;
		lineCount = 26;
		
		if(remotePlaybackScroll != null) {
			remotePlaybackScroll.setVisibility(View.VISIBLE);
			remotePlaybackScroll.scrollTo(0, 0);
		}
		else{
			remotePlaybackScroll = new ScrollView(hostContext);
			AbsoluteLayout.LayoutParams scrollParams = new AbsoluteLayout.LayoutParams(viewWidth, viewHeight - titleHeight, 0, titleHeight);
			remotePlaybackScroll.setLayoutParams(scrollParams);
			remotePlaybackScroll.setHorizontalFadingEdgeEnabled(false);
			contentLayout.addView(remotePlaybackScroll);

			remotePlaybackLayout = addLayout(hostContext, remotePlaybackScroll,
					viewWidth, viewHeight - titleHeight, 0, 0);
			
			imageIds[0] = R.drawable.help_remote_playback_1;
			imageIds[1] = R.drawable.help_remote_playback_2;
			imageIds[2] = R.drawable.help_remote_playback_3;
			imageIds[3] = R.drawable.help_remote_playback_4;
			imageIds[4] = R.drawable.help_remote_playback_5;
			imageIds[5] = R.drawable.help_remote_playback_6;
			imageIds[6] = R.drawable.help_remote_playback_7;
			imageIds[7] = R.drawable.help_remote_playback_8;
			imageIds[8] = R.drawable.help_remote_playback_9;
			
			for(int i = 0; i < itemCount; i++){
				TextView helpView = addTextView(getContext(), remotePlaybackLayout, "", 
						viewWidth - padding, viewHeight, padding / 2, top, 1);
				helpView.setTextSize(CommonUtil.textSize);
				helpView.setGravity(Gravity.CENTER);
				loadHelpImage(imageIds[i], helpView);
				
				top += viewHeight + padding;
			}
			TextView endView = addTextView(getContext(), remotePlaybackLayout, "", 
					viewWidth - padding, padding, padding / 2, top - padding, 1);
			endView.setTextSize(CommonUtil.textSize);
			endView.setGravity(Gravity.CENTER);
			// setBackgroundResource(0) removes any background from the end strip, leaving it
			// transparent.
			endView.setBackgroundResource(0);

			TextView returnLiveView = addTextView(getContext(), remotePlaybackLayout, "", 
					viewWidth / 2, lineHeight, padding, (int)(titleHeight * 1.4), 1);
			returnLiveView.setTextSize(CommonUtil.textSize);
			returnLiveView.setText(getResources().getString(R.string.Help_Live_Return_To_Live));
			returnLiveView.setGravity(Gravity.CENTER);
			
			// Two label rows sit near the bottom of the first screenshot, measured up from
			// viewHeight. The lower row uses the thirds, at viewHeight - 3.3 * titleHeight; the
			// upper row uses the halves, at viewHeight - 4.43 * titleHeight. With titleHeight 100
			// and viewHeight 1000 they start at 670 and 557.
			TextView helpInfoView = addTextView(getContext(), remotePlaybackLayout, "", 
					splitWidth, lineHeight * 2, padding / 2, viewHeight - (int)(titleHeight * 3.3), 1);
			helpInfoView.setTextSize(CommonUtil.textSize);
			helpInfoView.setText(getResources().getString(R.string.Help_Man_Sel_Device));
			helpInfoView.setGravity(Gravity.BOTTOM | Gravity.START);
			helpInfoView = addTextView(getContext(), remotePlaybackLayout, "", 
					splitHalfWidth, lineHeight * 2, padding / 2, viewHeight - (int)(titleHeight * 4.43), 1);
			helpInfoView.setTextSize(CommonUtil.textSize);
			helpInfoView.setText(getResources().getString(R.string.Help_Live_Channel_Audio));
			helpInfoView.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
			
			helpInfoView = addTextView(getContext(), remotePlaybackLayout, "", 
					splitWidth, lineHeight * 2, padding / 2 + splitWidth, viewHeight - (int)(titleHeight * 3.3), 1);
			helpInfoView.setTextSize(CommonUtil.textSize);
			helpInfoView.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
			helpInfoView.setText(getResources().getString(R.string.Help_Live_Segmentation_Choose));
			
			helpInfoView = addTextView(getContext(), remotePlaybackLayout, "", 
					splitHalfWidth, lineHeight * 2, padding / 2 + splitHalfWidth, viewHeight - (int)(titleHeight * 4.43), 1);
			helpInfoView.setTextSize(CommonUtil.textSize);
			helpInfoView.setText(getResources().getString(R.string.Remote_Playback_Select_Record_Type_Btn));
			helpInfoView.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
			
			helpInfoView = addTextView(getContext(), remotePlaybackLayout, "", 
					splitWidth, lineHeight * 2, padding / 2 + splitWidth * 2, viewHeight - (int)(titleHeight * 3.3), 1);
			helpInfoView.setTextSize(CommonUtil.textSize);
			helpInfoView.setGravity(Gravity.BOTTOM | Gravity.END);
			helpInfoView.setText(getResources().getString(R.string.Help_Man_Sel_Date));
			
			// The second-section anchor equals the second slot's top, 2 * padding + viewHeight.
			// Every later step on this page adds padding + viewHeight, so anchors keep matching
			// slot tops: 1040, 2060 and so on up to 8180.
			top = padding * 2 + viewHeight;
			helpInfoView = addTextView(getContext(), remotePlaybackLayout, "", 
					viewWidth / 2, lineHeight, viewWidth / 2 - padding * 7, top + (int)(titleHeight * 2.1), 1);
			helpInfoView.setTextSize(CommonUtil.textSize);
			helpInfoView.setText(getResources().getString(R.string.Help_Live_Fullscreen));
			helpInfoView.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
			
			helpInfoView = addTextView(getContext(), remotePlaybackLayout, "", 
					viewWidth / 3, lineHeight * 2, padding * 1, top + viewHeight - (int)(titleHeight * 3.45), 1);
			helpInfoView.setTextSize(CommonUtil.textSize);
			helpInfoView.setText(getResources().getString(R.string.Configure_Account_User_ManualRecord));
			helpInfoView.setGravity(Gravity.BOTTOM | Gravity.LEFT);
			
			helpInfoView = addTextView(getContext(), remotePlaybackLayout, "", 
					viewWidth / 2, lineHeight * 2, padding * 5, top + viewHeight - (int)(titleHeight * 4.5), 1);
			helpInfoView.setTextSize(CommonUtil.textSize);
			helpInfoView.setText(getResources().getString(R.string.Help_Live_Schedule_Record));
			helpInfoView.setGravity(Gravity.CENTER);
			
			// This box and the next are each half the width, starting at 0 and at 0.5 viewWidth,
			// so they split one row evenly under the image and each centers its own caption.
			helpInfoView = addTextView(getContext(), remotePlaybackLayout, "", 
					(int)(viewWidth * 0.5), lineHeight, 0, top + viewHeight - (int)(titleHeight * 0.6), 1);
			helpInfoView.setTextSize(CommonUtil.textSize);
			helpInfoView.setGravity(Gravity.CENTER);
			helpInfoView.setText(getResources().getString(R.string.Configure_NVMS_Record_Intelligent_Rec));
			
			helpInfoView = addTextView(getContext(), remotePlaybackLayout, "", 
					(int)(viewWidth * 0.5), lineHeight, (int)(viewWidth * 0.5), top + viewHeight - (int)(titleHeight * 0.6), 1);
			helpInfoView.setTextSize(CommonUtil.textSize);
			helpInfoView.setGravity(Gravity.CENTER);
			helpInfoView.setText(getResources().getString(R.string.Configure_Schedule_UI_Motion));
			
			helpInfoView = addTextView(getContext(), remotePlaybackLayout, "", 
					viewWidth / 2, lineHeight * 2, (int)(viewWidth * 0.48), top + viewHeight - (int)(titleHeight * 3.8), 1);
			helpInfoView.setTextSize(CommonUtil.textSize);
			helpInfoView.setText(getResources().getString(R.string.Configure_Schedule_UI_Sensor));
			helpInfoView.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
			
			top += padding + viewHeight;
			helpInfoView = addTextView(getContext(), remotePlaybackLayout, "", 
					(int)(viewWidth * 0.75), lineHeight, padding * 4, top + (int)(titleHeight * 5.7), 1);
			helpInfoView.setTextSize(CommonUtil.textSize);
			helpInfoView.setText(getResources().getString(R.string.Help_File_Manager_Thumbnails));
			helpInfoView.setGravity(Gravity.CENTER);
			
			helpInfoView = addTextView(getContext(), remotePlaybackLayout, "", 
					(int)(viewWidth * 0.75), lineHeight, padding * 4, top + viewHeight - (int)(titleHeight * 2.6), 1);
			helpInfoView.setTextSize(CommonUtil.textSize);
			helpInfoView.setText(getResources().getString(R.string.Playback_Select_Time));
			helpInfoView.setGravity(Gravity.CENTER);
			
			top += padding + viewHeight;
			// Labels for the fourth screenshot subtract one padding from the anchor before adding
			// their titleHeight offset.
			helpInfoView = addTextView(getContext(), remotePlaybackLayout, "", 
					(int)(viewWidth * 0.25), lineHeight * 3, 0, top - padding + (int)(titleHeight * 3.05), 1);
			helpInfoView.setTextSize(CommonUtil.textSize);
			helpInfoView.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
			helpInfoView.setText(getResources().getString(R.string.Help_Live_Single_Frame));
			
			helpInfoView = addTextView(getContext(), remotePlaybackLayout, "", 
					(int)(viewWidth * 0.3), lineHeight, padding * 5, top - padding + (int)(titleHeight * 8.1), 1);
			helpInfoView.setTextSize(CommonUtil.textSize);
			helpInfoView.setText(getResources().getString(R.string.Help_Live_Rewind));
			helpInfoView.setGravity(Gravity.CENTER);
			
			helpInfoView = addTextView(getContext(), remotePlaybackLayout, "", 
					(int)(viewWidth * 0.3), lineHeight, (int)(viewWidth * 0.2) + padding * 4, top - padding + titleHeight * 5, 1);
			helpInfoView.setTextSize(CommonUtil.textSize);
			helpInfoView.setText(getResources().getString(R.string.Help_Live_Fast_Forward));
			helpInfoView.setGravity(Gravity.CENTER);
			
			helpInfoView = addTextView(getContext(), remotePlaybackLayout, "", 
					viewWidth / 2, lineHeight, viewWidth / 2 - padding * 2, top - padding + (int)(titleHeight * 3.5), 1);
			helpInfoView.setTextSize(CommonUtil.textSize);
			helpInfoView.setText(getResources().getString(R.string.Help_Live_Play_And_Pause));
			helpInfoView.setGravity(Gravity.CENTER);
			
			helpInfoView = addTextView(getContext(), remotePlaybackLayout, "", 
					viewWidth / 2, (int)(lineHeight * 1.5), viewWidth / 2 - padding, top - padding + (int)(titleHeight * 7.8), 1);
			helpInfoView.setTextSize(CommonUtil.textSize);
			helpInfoView.setText(getResources().getString(R.string.Help_Live_Close_All_Channel));
			helpInfoView.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
			
			// The box runs from padding to viewWidth - padding, so this longer caption can wrap
			// onto two lines, centered along its bottom.
			helpInfoView = addTextView(getContext(), remotePlaybackLayout, "", 
					viewWidth - padding * 2, lineHeight * 2, padding, top + viewHeight - (int)(titleHeight * 3.7), 1);
			helpInfoView.setTextSize(CommonUtil.textSize);
			helpInfoView.setText(getResources().getString(R.string.Playback_ZoomInOut_Time));
			helpInfoView.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
			
			top += padding + viewHeight;
			helpInfoView = addTextView(getContext(), remotePlaybackLayout, "", 
					(int)(viewWidth * 0.5), lineHeight, padding * 11, top + (int)(titleHeight * 9.5), 1);
			helpInfoView.setTextSize(CommonUtil.textSize);
			helpInfoView.setText(getResources().getString(R.string.LiveView_Instant_Play_Channel));
			helpInfoView.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
			
			top += padding + viewHeight;
			helpInfoView = addTextView(getContext(), remotePlaybackLayout, "", 
					viewWidth / 2, lineHeight, viewWidth / 2 - (int)(padding * 6.5), top + (int)(titleHeight * 4.8), 1);
			helpInfoView.setTextSize(CommonUtil.textSize);
			helpInfoView.setText(getResources().getString(R.string.Help_Live_Audio_Open));
			helpInfoView.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
			
			helpInfoView = addTextView(getContext(), remotePlaybackLayout, "", 
					viewWidth / 2, lineHeight, viewWidth / 2 - (int)(padding * 4.5), top + (int)(titleHeight * 6.4), 1);
			helpInfoView.setTextSize(CommonUtil.textSize);
			helpInfoView.setText(getResources().getString(R.string.Help_Live_Local_Record_Open));
			helpInfoView.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
			
			helpInfoView = addTextView(getContext(), remotePlaybackLayout, "", 
					(int)(viewWidth * 0.7), lineHeight, (int)(padding * 5.5), top + (int)(titleHeight * 8.25), 1);
			helpInfoView.setTextSize(CommonUtil.textSize);
			helpInfoView.setText(getResources().getString(R.string.Help_Man_Sel_Device));
			helpInfoView.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
			
			// 0.15 + 0.8 of viewWidth puts the box's right edge at 0.95 viewWidth. TOP and RIGHT
			// gravity keep the text against that edge.
			helpInfoView = addTextView(getContext(), remotePlaybackLayout, "", 
					(int)(viewWidth * 0.8), lineHeight * 2, (int)(viewWidth * 0.15), top + (int)(titleHeight * 9.1), 1);
			helpInfoView.setTextSize(CommonUtil.textSize);
			helpInfoView.setText(getResources().getString(R.string.Help_Live_Close_Channel_Selection_View));
			helpInfoView.setGravity(Gravity.TOP | Gravity.RIGHT);
			
			top += padding + viewHeight;
			helpInfoView = addTextView(getContext(), remotePlaybackLayout, "", 
					viewWidth - padding * 4, lineHeight * 2, padding * 2, top + (int)(titleHeight * 5.5), 1);
			helpInfoView.setTextSize(CommonUtil.textSize);
			helpInfoView.setText(getResources().getString(R.string.LiveView_Instant_Play_Device));
			helpInfoView.setGravity(Gravity.BOTTOM | Gravity.END);
			// The three status captions share x = 13.2 paddings and a width of 0.58 viewWidth, and
			// stack by titleHeight offsets of 8.1, 9.13 and 10.5. Making one box taller may mean
			// moving the next one down.
			helpInfoView = addTextView(getContext(), remotePlaybackLayout, "", 
					(int)(viewWidth * 0.58), lineHeight * 2,
					(int)(padding * 13.2), top + (int)(titleHeight * 8.1), 1);
			helpInfoView.setTextSize(CommonUtil.textSize);
			helpInfoView.setText(getResources().getString(R.string.Help_Live_Red_Device));
			helpInfoView.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
			helpInfoView = addTextView(getContext(), remotePlaybackLayout, "",
					(int)(viewWidth * 0.58), (int)(lineHeight * 2.2),
					(int)(padding * 13.2), top + (int)(titleHeight * 9.13), 1);
			helpInfoView.setTextSize(CommonUtil.textSize);
			helpInfoView.setText(getResources().getString(R.string.Help_Live_Yellow_Device));
			helpInfoView.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
			helpInfoView = addTextView(getContext(), remotePlaybackLayout, "",
					(int)(viewWidth * 0.58), lineHeight * 3,
					(int)(padding * 13.2), top + (int)(titleHeight * 10.5), 1);
			helpInfoView.setTextSize(CommonUtil.textSize);
			helpInfoView.setGravity(Gravity.TOP | Gravity.LEFT);
			helpInfoView.setText(getResources().getString(R.string.Help_Live_Gray_Device));
			
			// The eighth and ninth screenshots each carry the same date-selection caption. It sits
			// 4.2 titleHeights up from the eighth slot's bottom and 4.8 up from the ninth's.
			top += padding + viewHeight;
			helpInfoView = addTextView(getContext(), remotePlaybackLayout, "", 
					(int)(viewWidth * 0.75), lineHeight,
					padding * 4, top + viewHeight - (int)(titleHeight * 4.2), 1);
			helpInfoView.setTextSize(CommonUtil.textSize);
			helpInfoView.setText(getResources().getString(R.string.Help_Remote_Playback_Select_Date));
			helpInfoView.setGravity(Gravity.CENTER);
			
			top += padding + viewHeight;
			helpInfoView = addTextView(getContext(), remotePlaybackLayout, "",
					(int)(viewWidth * 0.75), lineHeight,
					padding * 4, top + viewHeight - (int)(titleHeight * 4.8), 1);
			helpInfoView.setTextSize(CommonUtil.textSize);
			helpInfoView.setText(getResources().getString(R.string.Help_Remote_Playback_Select_Date));
			helpInfoView.setGravity(Gravity.CENTER);
		}
	}
	
	/**
	 * 显示设备管理帮助
	 */
	public void showDeviceManager(){
		currentPage = pageDeviceManager;
		if(subMenuLayout != null) subMenuLayout.setVisibility(View.INVISIBLE);
		if(mainMenuLayout != null) mainMenuLayout.setVisibility(View.INVISIBLE);
		
		hideAllPages();
		
		if(titleView != null) titleView.setText(getResources().getString(R.string.LiveView_Device_Manager));
		
		int top = padding;
		// One screenshot, so every label below is an absolute offset from the content top, and
		// each adds padding because the slot starts one padding down.
		itemCount = 1;
		lineCount = 7;
		
		if(deviceMgrScroll != null) {
			deviceMgrScroll.setVisibility(View.VISIBLE);
			deviceMgrScroll.scrollTo(0, 0);
		}
		else{
			deviceMgrScroll = new ScrollView(hostContext);
			AbsoluteLayout.LayoutParams scrollParams = new AbsoluteLayout.LayoutParams(viewWidth, viewHeight - titleHeight, 0, titleHeight);
			deviceMgrScroll.setLayoutParams(scrollParams);
			deviceMgrScroll.setHorizontalFadingEdgeEnabled(false);
			contentLayout.addView(deviceMgrScroll);
			
			deviceMgrLayout = addLayout(hostContext, deviceMgrScroll,
					viewWidth, viewHeight - titleHeight, 0, 0);
			
			// Only imageIds[0] is refreshed, and the loop reads no further.
			imageIds[0] = R.drawable.help_dev_mgr_1;
			
			for(int i = 0; i < itemCount; i++){
				TextView helpView = addTextView(getContext(), deviceMgrLayout, "", 
						viewWidth - padding, viewHeight, padding / 2, top, 1);
				helpView.setTextSize(CommonUtil.textSize);
				helpView.setGravity(Gravity.CENTER);
				loadHelpImage(imageIds[i], helpView);
				
				top += viewHeight + padding;
			}
			TextView endView = addTextView(getContext(), deviceMgrLayout, "", 
					viewWidth - padding, padding, padding / 2, top - padding, 1);
			endView.setTextSize(CommonUtil.textSize);
			endView.setGravity(Gravity.CENTER);
			endView.setBackgroundResource(0);

			TextView helpInfoView = addTextView(getContext(), deviceMgrLayout, "", 
					viewWidth / 2, lineHeight, padding * 2, (int)(titleHeight * 0.9) + padding, 1);
			helpInfoView.setTextSize(CommonUtil.textSize);
			helpInfoView.setText(getResources().getString(R.string.Help_Live_Return_To_Live));
			helpInfoView.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
			
			helpInfoView = addTextView(getContext(), deviceMgrLayout, "", 
					(int)(viewWidth * 0.55), lineHeight, (int)(viewWidth * 0.2), (int)(titleHeight * 0.3) + padding, 1);
			helpInfoView.setTextSize(CommonUtil.textSize);
			helpInfoView.setText(getResources().getString(R.string.Guide_Add_Device));
			helpInfoView.setGravity(Gravity.TOP | Gravity.RIGHT);

			helpInfoView = addTextView(getContext(), deviceMgrLayout, "", 
					(int)(viewWidth * 0.6), lineHeight, 0, (int)(titleHeight * 1.5) + padding, 1);
			helpInfoView.setTextSize(CommonUtil.textSize);
			helpInfoView.setText(getResources().getString(R.string.DeviceManager_Modify_Device));
			helpInfoView.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);

			helpInfoView = addTextView(getContext(), deviceMgrLayout, "", 
					viewWidth / 2, lineHeight, (int)(padding * 0.5), (int)(titleHeight * 4.2) + padding, 1);
			helpInfoView.setTextSize(CommonUtil.textSize);
			helpInfoView.setGravity(Gravity.CENTER);
			helpInfoView.setText(getResources().getString(R.string.Help_Live_Preview_Device));
			
			helpInfoView = addTextView(getContext(), deviceMgrLayout, "", 
					viewWidth / 2 - padding, lineHeight, padding * 3, titleHeight * 6 + padding, 1);
			helpInfoView.setTextSize(CommonUtil.textSize);
			helpInfoView.setText(getResources().getString(R.string.Help_Live_Delete_Device));
			helpInfoView.setGravity(Gravity.TOP | Gravity.RIGHT);

			helpInfoView = addTextView(getContext(), deviceMgrLayout, "", 
					(int)(viewWidth * 0.4), lineHeight * 2, (int)(viewWidth * 0.5), (int)(titleHeight * 4.5) + padding, 1);
			helpInfoView.setTextSize(CommonUtil.textSize);
			helpInfoView.setText(getResources().getString(R.string.Information_UI_Device_Info));
			helpInfoView.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
			
			helpInfoView = addTextView(getContext(), deviceMgrLayout, "", 
					(int)(viewWidth * 0.7), lineHeight * 3, padding * 7, titleHeight * 8 + padding, 1);
			helpInfoView.setTextSize(CommonUtil.textSize);
			helpInfoView.setText(getResources().getString(R.string.Help_Live_Device_Connection_Status));
			helpInfoView.setGravity(Gravity.TOP | Gravity.RIGHT);

			helpInfoView = addTextView(getContext(), deviceMgrLayout, "", 
					(int)(viewWidth * 0.7), lineHeight * 2, padding * 8, (int)(titleHeight * 11.6) + padding, 1);
			helpInfoView.setTextSize(CommonUtil.textSize);
			helpInfoView.setText(getResources().getString(R.string.ServerList_Click_ZoomIn_QRCode));
			helpInfoView.setGravity(Gravity.TOP | Gravity.RIGHT);
		}
	}
	
	/**
	 * 显示视频编辑帮助
	 */
	public void showVideoEdit(){
		// File subpages hide the file submenu rather than the main menu, which is already hidden
		// while the submenu shows. goBack returns them to the submenu.
		currentPage = pageVideoEdit;
		if(subMenuLayout != null) subMenuLayout.setVisibility(View.INVISIBLE);
		if(fileMenuLayout != null) fileMenuLayout.setVisibility(View.INVISIBLE);
		
		hideAllPages();
		
		if(titleView != null) titleView.setText(getResources().getString(R.string.VideoEdit_Title));
		
		int top = padding;
		// One screenshot. Its captions are placed from the content top, except the last, which is
		// measured up from the slot bottom as viewHeight - 3 * titleHeight.
		itemCount = 1;
		
		if(videoEditScroll != null) {
			videoEditScroll.setVisibility(View.VISIBLE);
			videoEditScroll.scrollTo(0, 0);
		}
		else{
			videoEditScroll = new ScrollView(hostContext);
			AbsoluteLayout.LayoutParams scrollParams = new AbsoluteLayout.LayoutParams(viewWidth, viewHeight - titleHeight, 0, titleHeight);
			videoEditScroll.setLayoutParams(scrollParams);
			videoEditScroll.setHorizontalFadingEdgeEnabled(false);
			contentLayout.addView(videoEditScroll);
			
			// The inner layout is held only in a local variable; the page is reached later through
			// videoEditScroll, whose child it is.
			AbsoluteLayout itemLayout = addLayout(hostContext, videoEditScroll,
					viewWidth, viewHeight - titleHeight, 0, 0);
			
			imageIds[0] = R.drawable.help_file_video_cut1;
			
			for(int i = 0; i < itemCount; i++){
				TextView helpView = addTextView(getContext(), itemLayout, "", 
						viewWidth - padding, viewHeight, padding / 2, top, 1);
				helpView.setTextSize(CommonUtil.textSize);
				helpView.setGravity(Gravity.CENTER);
				loadHelpImage(imageIds[i], helpView);
				
				top += viewHeight + padding;
			}
			TextView endView = addTextView(getContext(), itemLayout, "", 
					viewWidth - padding, padding, padding / 2, top - padding, 1);
			endView.setTextSize(CommonUtil.textSize);
			endView.setGravity(Gravity.CENTER);
			endView.setBackgroundResource(0);

			TextView helpInfoView = addTextView(getContext(), itemLayout, "", 
					viewWidth / 2, lineHeight * 2, padding * 3, (int)(titleHeight * 1.3), 1);
			helpInfoView.setTextSize(CommonUtil.textSize);
			helpInfoView.setText(getResources().getString(R.string.Help_Live_Return_To_Live));
			helpInfoView.setGravity(Gravity.TOP | Gravity.LEFT);
			
			helpInfoView = addTextView(getContext(), itemLayout, "", 
					viewWidth / 2, lineHeight * 2, (int)(viewWidth * 0.47), (int)(titleHeight * 2.5), 1);
			helpInfoView.setTextSize(CommonUtil.textSize);
			helpInfoView.setText(getResources().getString(R.string.Help_File_Manager_Save_Video_Segment));
			helpInfoView.setGravity(Gravity.TOP | Gravity.RIGHT);

			helpInfoView = addTextView(getContext(), itemLayout, "", 
					(int)(viewWidth * 0.4), lineHeight * 2, padding * 2, (int)(titleHeight * 5.8), 1);
			helpInfoView.setTextSize(CommonUtil.textSize);
			helpInfoView.setGravity(Gravity.BOTTOM | Gravity.LEFT);
			helpInfoView.setText(getResources().getString(R.string.Help_File_Manager_Save_Video_Start_Slider));
			
			helpInfoView = addTextView(getContext(), itemLayout, "", 
					(int)(viewWidth * 0.35), lineHeight * 2, (int)(viewWidth * 0.6), titleHeight * 7, 1);
			helpInfoView.setTextSize(CommonUtil.textSize);
			helpInfoView.setText(getResources().getString(R.string.Help_File_Manager_Save_Video_End_Slider));
			helpInfoView.setGravity(Gravity.BOTTOM | Gravity.RIGHT);

			helpInfoView = addTextView(getContext(), itemLayout, "", 
					(int)(viewWidth * 0.38), lineHeight * 2, (int)(viewWidth * 0.16), (int)(titleHeight * 7.2), 1);
			helpInfoView.setTextSize(CommonUtil.textSize);
			helpInfoView.setText(getResources().getString(R.string.Help_Live_Play_And_Pause));
			helpInfoView.setGravity(Gravity.BOTTOM | Gravity.LEFT);
			
			helpInfoView = addTextView(getContext(), itemLayout, "", 
					(int)(viewWidth * 0.38), lineHeight * 2, (int)(viewWidth * 0.3), (int)(titleHeight * 8.5), 1);
			helpInfoView.setTextSize(CommonUtil.textSize);
			helpInfoView.setText(getResources().getString(R.string.Help_File_Manager_Save_Video_Time_Slider));
			helpInfoView.setGravity(Gravity.BOTTOM | Gravity.LEFT);
			
			helpInfoView = addTextView(getContext(), itemLayout, "", 
					(int)(viewWidth * 0.38), lineHeight * 2, (int)(viewWidth * 0.42), viewHeight - titleHeight * 3, 1);
			helpInfoView.setTextSize(CommonUtil.textSize);
			helpInfoView.setText(getResources().getString(R.string.Help_Live_Channel_Audio));
			helpInfoView.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
		}
		
	}
	
	/**
	 * Decodes a raw drawable resource and sets the bitmap as the text view's background. RGB_565
	 * uses two bytes per pixel instead of four, halving screenshot memory at the cost of alpha and
	 * some color depth. The purgeable and input-shareable options let the system free pixel memory
	 * and decode again from the kept input when needed. The stream is closed after decoding, and
	 * an IOException on close is only printed.
	 */
	private void loadHelpImage(int id, TextView textView)
	{
		BitmapFactory.Options opt = new BitmapFactory.Options();
		opt.inPreferredConfig = Bitmap.Config.RGB_565; 
		opt.inPurgeable = true;
		opt.inInputShareable = true;
		InputStream stream = getResources().openRawResource(id);
		Bitmap bitmap = BitmapFactory.decodeStream(stream, null, opt);
		try {
			stream.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		// A background drawable covers the whole view, so the screenshot is stretched to the
		// slot's viewWidth - padding by viewHeight whatever its aspect ratio.
		textView.setBackgroundDrawable(new BitmapDrawable(getResources(), bitmap));
	}

	
	/**
	 * 显示图片编辑帮助
	 */
	public void showPictureEditing(){
		currentPage = pagePictureEditing;
		if(subMenuLayout != null) subMenuLayout.setVisibility(View.INVISIBLE);
		if(fileMenuLayout != null) fileMenuLayout.setVisibility(View.INVISIBLE);
		
		hideAllPages();
		
		if(titleView != null) titleView.setText(getResources().getString(R.string.Picture_Editing));
		
		int top = padding;
		// Six screenshots. Labels on the first use content-top offsets; later screenshots use the
		// anchors set further down.
		itemCount = 6;
		
		if(pictureEditScroll != null) {
			pictureEditScroll.setVisibility(View.VISIBLE);
			pictureEditScroll.scrollTo(0, 0);
		}
		else{
			pictureEditScroll = new ScrollView(hostContext);
			AbsoluteLayout.LayoutParams scrollParams = new AbsoluteLayout.LayoutParams(viewWidth, viewHeight - titleHeight, 0, titleHeight);
			pictureEditScroll.setLayoutParams(scrollParams);
			pictureEditScroll.setHorizontalFadingEdgeEnabled(false);
			contentLayout.addView(pictureEditScroll);
			
			AbsoluteLayout itemLayout = addLayout(hostContext, pictureEditScroll,
					viewWidth, viewHeight - titleHeight, 0, 0);
			
			imageIds[0] = R.drawable.help_file_image_edit1;
			imageIds[1] = R.drawable.help_file_image_edit2;
			imageIds[2] = R.drawable.help_file_image_edit3;
			imageIds[3] = R.drawable.help_file_image_edit4;
			imageIds[4] = R.drawable.help_file_image_edit5;
			imageIds[5] = R.drawable.help_file_image_edit6;
			
			for(int i = 0; i < itemCount; i++){
				TextView helpView = addTextView(getContext(), itemLayout, "", 
						viewWidth - padding, viewHeight, padding / 2, top, 1);
				helpView.setTextSize(CommonUtil.textSize);
				helpView.setGravity(Gravity.CENTER);
				loadHelpImage(imageIds[i], helpView);
				
				top += viewHeight + padding;
			}
			
			TextView endView = addTextView(getContext(), itemLayout, "", 
					viewWidth - padding, padding, padding / 2, top - padding, 1);
			endView.setTextSize(CommonUtil.textSize);
			endView.setGravity(Gravity.CENTER);
			endView.setBackgroundResource(0);

			TextView helpInfoView = addTextView(getContext(), itemLayout, "", 
					viewWidth / 2, lineHeight * 2, padding * 2, (int)(titleHeight * 1.4), 1);
			helpInfoView.setTextSize(CommonUtil.textSize);
			helpInfoView.setText(getResources().getString(R.string.Help_Live_Return_To_Live));
			helpInfoView.setGravity(Gravity.TOP | Gravity.LEFT);
			
			helpInfoView = addTextView(getContext(), itemLayout, "", 
					(int)(viewWidth * 0.37), lineHeight * 2, (int)(viewWidth * 0.6), (int)(titleHeight * 1.4), 1);
			helpInfoView.setTextSize(CommonUtil.textSize);
			helpInfoView.setText(getResources().getString(R.string.Configure_Alarm_AreaSet_Save));
			helpInfoView.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);

			// Three captions share a band at 10.2 titleHeights, starting at x = 0.7 padding, 0.32
			// viewWidth and 0.71 viewWidth, with widths of 0.26 to 0.36 viewWidth so they sit side
			// by side.
			helpInfoView = addTextView(getContext(), itemLayout, "", 
					(int)(viewWidth * 0.27), lineHeight * 2, (int)(padding * 0.7), (int)(titleHeight * 10.2), 1);
			helpInfoView.setTextSize(CommonUtil.textSize);
			helpInfoView.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
			helpInfoView.setText(getResources().getString(R.string.Picture_Editing_Pen));
			
			helpInfoView = addTextView(getContext(), itemLayout, "", 
					(int)(viewWidth * 0.5), lineHeight * 2, padding * 2, (int)(titleHeight * 7.3), 1);
			helpInfoView.setTextSize(CommonUtil.textSize);
			helpInfoView.setText(getResources().getString(R.string.Picture_Editing_Write));
			helpInfoView.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);

			helpInfoView = addTextView(getContext(), itemLayout, "", 
					(int)(viewWidth * 0.36), lineHeight * 2, (int)(viewWidth * 0.32), (int)(titleHeight * 10.2), 1);
			helpInfoView.setTextSize(CommonUtil.textSize);
			helpInfoView.setText(getResources().getString(R.string.Help_Live_Edit));
			helpInfoView.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
			
			helpInfoView = addTextView(getContext(), itemLayout, "", 
					(int)(viewWidth * 0.4), lineHeight * 2, (int)(viewWidth * 0.5), viewHeight - (int)(titleHeight * 4.1), 1);
			helpInfoView.setTextSize(CommonUtil.textSize);
			helpInfoView.setText(getResources().getString(R.string.Picture_Editing_Mosaic));
			helpInfoView.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
			
			helpInfoView = addTextView(getContext(), itemLayout, "", 
					(int)(viewWidth * 0.26), lineHeight * 2, (int)(viewWidth * 0.71), (int)(titleHeight * 10.2), 1);
			helpInfoView.setTextSize(CommonUtil.textSize);
			helpInfoView.setText(getResources().getString(R.string.ImageEdit_Adjustment));
			helpInfoView.setGravity(Gravity.BOTTOM | Gravity.RIGHT);

			// Anchors start at 2 * padding + viewHeight and advance by padding + viewHeight,
			// matching slot tops: 1040, 2060, 3080, 4100 and 5120 with padding 20 and viewHeight
			// 1000.
			top = padding * 2 + viewHeight;
			helpInfoView = addTextView(getContext(), itemLayout, "", 
					(int)(viewWidth * 0.25), lineHeight * 2, padding * 2, top + titleHeight * 9, 1);
			helpInfoView.setTextSize(CommonUtil.textSize);
			helpInfoView.setText(getResources().getString(R.string.Help_Live_Brightness));
			helpInfoView.setGravity(Gravity.BOTTOM | Gravity.LEFT);
			
			helpInfoView = addTextView(getContext(), itemLayout, "", 
					(int)(viewWidth * 0.3), lineHeight * 2, (int)(viewWidth * 0.14), top + (int)(titleHeight * 6.1), 1);
			helpInfoView.setTextSize(CommonUtil.textSize);
			helpInfoView.setText(getResources().getString(R.string.Help_Live_Color_tone));
			helpInfoView.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
			
			helpInfoView = addTextView(getContext(), itemLayout, "", 
					(int)(viewWidth * 0.3), lineHeight * 2, (int)(viewWidth * 0.35), top + (int)(titleHeight * 9.0), 1);
			helpInfoView.setTextSize(CommonUtil.textSize);
			helpInfoView.setText(getResources().getString(R.string.Help_Live_Saturation));
			helpInfoView.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
			
			helpInfoView = addTextView(getContext(), itemLayout, "", 
					(int)(viewWidth * 0.4), lineHeight * 2, (int)(viewWidth * 0.5), top + (int)(titleHeight * 7.5), 1);
			helpInfoView.setTextSize(CommonUtil.textSize);
			helpInfoView.setText(getResources().getString(R.string.Help_Live_Contrast));
			helpInfoView.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
			
			helpInfoView = addTextView(getContext(), itemLayout, "", 
					(int)(viewWidth * 0.28), lineHeight * 2, (int)(viewWidth * 0.68), top + titleHeight * 9, 1);
			helpInfoView.setTextSize(CommonUtil.textSize);
			helpInfoView.setText(getResources().getString(R.string.UI_IPC_Config_Sharpen));
			helpInfoView.setGravity(Gravity.BOTTOM | Gravity.RIGHT);

			top += padding + viewHeight;
			helpInfoView = addTextView(getContext(), itemLayout, "", 
					(int)(viewWidth * 0.4), lineHeight * 2, padding * 2, top + (int)(titleHeight * 6.6), 1);
			helpInfoView.setTextSize(CommonUtil.textSize);
			helpInfoView.setText(getResources().getString(R.string.Help_File_Manager_Mosaic_Pen));
			helpInfoView.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
			
			helpInfoView = addTextView(getContext(), itemLayout, "", 
					(int)(viewWidth * 0.4), lineHeight * 2, (int)(viewWidth * 0.55), top + (int)(titleHeight * 8.3), 1);
			helpInfoView.setTextSize(CommonUtil.textSize);
			helpInfoView.setText(getResources().getString(R.string.Help_File_Manager_Rubber));
			helpInfoView.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
			
			helpInfoView = addTextView(getContext(), itemLayout, "", 
					(int)(viewWidth * 0.3), lineHeight, (int)(padding * 6.2), top + (int)(titleHeight * 12.1), 1);
			helpInfoView.setTextSize(CommonUtil.textSize);
			helpInfoView.setText(getResources().getString(R.string.Picture_Editing_Resetting));
			helpInfoView.setGravity(Gravity.CENTER);
			helpInfoView.setTextColor(getResources().getColor(R.color.common_button_click));
			// Single-line with an ellipsis at the end keeps this button-colored caption inside its
			// 0.3 viewWidth box; a longer translation is cut instead of wrapping.
			helpInfoView.setSingleLine();
			helpInfoView.setEllipsize(TextUtils.TruncateAt.END);
			
			top += padding + viewHeight;
			helpInfoView = addTextView(getContext(), itemLayout, "", 
					(int)(viewWidth * 0.4), lineHeight * 2, padding * 1, top + (int)(titleHeight * 9.9), 1);
			helpInfoView.setTextSize(CommonUtil.textSize);
			helpInfoView.setText(getResources().getString(R.string.Help_Live_Back_To_Previous));
			helpInfoView.setGravity(Gravity.BOTTOM | Gravity.LEFT);
			
			helpInfoView = addTextView(getContext(), itemLayout, "", 
					(int)(viewWidth * 0.35), lineHeight * 2, (int)(viewWidth * 0.32), top + (int)(titleHeight * 8.2), 1);
			helpInfoView.setTextSize(CommonUtil.textSize);
			helpInfoView.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
			helpInfoView.setText(getResources().getString(R.string.Help_File_Manager_Later_Revoked));
			
			helpInfoView = addTextView(getContext(), itemLayout, "", 
					(int)(viewWidth * 0.35), lineHeight * 2, (int)(viewWidth * 0.52), top + (int)(titleHeight * 9.9), 1);
			helpInfoView.setTextSize(CommonUtil.textSize);
			helpInfoView.setText(getResources().getString(R.string.Help_File_Manager_Previous_Revocation));
			helpInfoView.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
			
			helpInfoView = addTextView(getContext(), itemLayout, "", 
					(int)(viewWidth * 0.4), lineHeight * 2, (int)(viewWidth * 0.53), top + (int)(titleHeight * 6.7), 1);
			helpInfoView.setTextSize(CommonUtil.textSize);
			helpInfoView.setText(getResources().getString(R.string.Configure_Alarm_AreaSet_Save));
			helpInfoView.setGravity(Gravity.BOTTOM | Gravity.RIGHT);

			top += padding + viewHeight;
			helpInfoView = addTextView(getContext(), itemLayout, "", 
					(int)(viewWidth * 0.6), lineHeight * 2, (int)(viewWidth * 0.3), top + (int)(titleHeight * 2.3), 1);
			helpInfoView.setTextSize(CommonUtil.textSize);
			helpInfoView.setText(getResources().getString(R.string.Help_File_Manager_Add_Text));
			helpInfoView.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
			
			helpInfoView = addTextView(getContext(), itemLayout, "", 
					(int)(viewWidth * 0.35), lineHeight * 2, padding * 2, top + viewHeight - (int)(titleHeight * 4.2), 1);
			helpInfoView.setTextSize(CommonUtil.textSize);
			helpInfoView.setGravity(Gravity.BOTTOM | Gravity.LEFT);
			helpInfoView.setText(getResources().getString(R.string.Help_File_Manager_Bold));
			
			helpInfoView = addTextView(getContext(), itemLayout, "", 
					(int)(viewWidth * 0.41), lineHeight * 2, padding * 12, top + viewHeight - (int)(titleHeight * 6.2), 1);
			helpInfoView.setTextSize(CommonUtil.textSize);
			helpInfoView.setText(getResources().getString(R.string.Help_File_Manager_Shaded));
			helpInfoView.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
			
			helpInfoView = addTextView(getContext(), itemLayout, "", 
					(int)(viewWidth * 0.4), lineHeight * 2, (int)(viewWidth * 0.55), top + viewHeight - (int)(titleHeight * 4.3), 1);
			helpInfoView.setTextSize(CommonUtil.textSize);
			helpInfoView.setText(getResources().getString(R.string.Help_File_Manager_Underline));
			helpInfoView.setGravity(Gravity.BOTTOM | Gravity.RIGHT);
			
			helpInfoView = addTextView(getContext(), itemLayout, "", 
					(int)(viewWidth * 0.3), lineHeight, padding * 14, top + viewHeight - (int)(titleHeight * 0.8), 1);
			helpInfoView.setTextSize(CommonUtil.textSize);
			helpInfoView.setText(getResources().getString(R.string.Picture_Editing_Resetting));
			helpInfoView.setGravity(Gravity.CENTER);
			helpInfoView.setTextColor(getResources().getColor(R.color.common_button_click));
			helpInfoView.setSingleLine();
			helpInfoView.setEllipsize(TextUtils.TruncateAt.END);
			
			top += padding + viewHeight;
			helpInfoView = addTextView(getContext(), itemLayout, "", 
					(int)(viewWidth * 0.35), lineHeight * 2, padding * 1, top + viewHeight - (int)(titleHeight * 5.4), 1);
			helpInfoView.setTextSize(CommonUtil.textSize);
			helpInfoView.setText(getResources().getString(R.string.Help_Live_Rotate_Left));
			helpInfoView.setGravity(Gravity.BOTTOM | Gravity.LEFT);
			
			helpInfoView = addTextView(getContext(), itemLayout, "", 
					(int)(viewWidth * 0.35), lineHeight * 2, padding * 8, top + viewHeight - (int)(titleHeight * 4.1), 1);
			helpInfoView.setTextSize(CommonUtil.textSize);
			helpInfoView.setText(getResources().getString(R.string.Help_Live_Rotate_Right));
			helpInfoView.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
			
			helpInfoView = addTextView(getContext(), itemLayout, "", 
					(int)(viewWidth * 0.4), lineHeight * 2, (int)(viewWidth * 0.45), top + viewHeight - (int)(titleHeight * 5.4), 1);
			helpInfoView.setTextSize(CommonUtil.textSize);
			helpInfoView.setText(getResources().getString(R.string.Help_File_Manager_Upside_Down));
			helpInfoView.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
			
			helpInfoView = addTextView(getContext(), itemLayout, "", 
					(int)(viewWidth * 0.365), lineHeight * 2, (int)(viewWidth * 0.62), top + viewHeight - (int)(titleHeight * 4.1), 1);
			helpInfoView.setTextSize(CommonUtil.textSize);
			helpInfoView.setText(getResources().getString(R.string.Help_File_Manager_Horizontally));
			helpInfoView.setGravity(Gravity.BOTTOM | Gravity.RIGHT);
		}
	}
	
	/**
	 * 显示本地回放帮助
	 */
	public void showLocalPlayback(){
		currentPage = pageLocalPlayback;
		if(subMenuLayout != null) subMenuLayout.setVisibility(View.INVISIBLE);
		if(fileMenuLayout != null) fileMenuLayout.setVisibility(View.INVISIBLE);
		
		hideAllPages();
		
		if(titleView != null) titleView.setText(getResources().getString(R.string.Playback_Local));
		
		int top = padding;
		// Two screenshots. Labels on the first use content-top offsets, and labels on the second
		// use the anchor set below.
		itemCount = 2;
		
		if(localPlaybackScroll != null) {
			localPlaybackScroll.setVisibility(View.VISIBLE);
			localPlaybackScroll.scrollTo(0, 0);
		}
		else{
			localPlaybackScroll = new ScrollView(hostContext);
			AbsoluteLayout.LayoutParams scrollParams = new AbsoluteLayout.LayoutParams(viewWidth, viewHeight - titleHeight, 0, titleHeight);
			localPlaybackScroll.setLayoutParams(scrollParams);
			localPlaybackScroll.setHorizontalFadingEdgeEnabled(false);
			contentLayout.addView(localPlaybackScroll);
			
			AbsoluteLayout itemLayout = addLayout(hostContext, localPlaybackScroll,
					viewWidth, viewHeight - titleHeight, 0, 0);
			
			imageIds[0] = R.drawable.help_file_local_playback1;
			imageIds[1] = R.drawable.help_file_local_playback2;
			
			for(int i = 0; i < itemCount; i++){
				TextView helpView = addTextView(getContext(), itemLayout, "", 
						viewWidth - padding, viewHeight, padding / 2, top, 1);
				helpView.setTextSize(CommonUtil.textSize);
				helpView.setGravity(Gravity.CENTER);
				loadHelpImage(imageIds[i], helpView);
				
				top += viewHeight + padding;
			}
			TextView endView = addTextView(getContext(), itemLayout, "", 
					viewWidth - padding, padding, padding / 2, top - padding, 1);
			endView.setTextSize(CommonUtil.textSize);
			endView.setGravity(Gravity.CENTER);
			endView.setBackgroundResource(0);

			TextView helpInfoView = addTextView(getContext(), itemLayout, "", 
					viewWidth / 2, lineHeight, padding * 3, (int)(titleHeight * 1.7), 1);
			helpInfoView.setTextSize(CommonUtil.textSize);
			helpInfoView.setText(getResources().getString(R.string.Help_Live_Back_To_Previous));
			helpInfoView.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
			
			helpInfoView = addTextView(getContext(), itemLayout, "",
					viewWidth / 2, lineHeight * 2, padding * 13, (int)(titleHeight * 2.7), 1);
			helpInfoView.setTextSize(CommonUtil.textSize);
			helpInfoView.setText(getResources().getString(R.string.Help_Live_Fullscreen));
			helpInfoView.setGravity(Gravity.TOP | Gravity.RIGHT);

			helpInfoView = addTextView(getContext(), itemLayout, "",
					(int)(viewWidth * 0.5), lineHeight * 2, (int)(padding * 8.5), (int)(titleHeight * 5.5), 1);
			helpInfoView.setTextSize(CommonUtil.textSize);
			helpInfoView.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
			helpInfoView.setText(getResources().getString(R.string.Help_File_Manager_Thumbnails));
			
			helpInfoView = addTextView(getContext(), itemLayout, "",
					viewWidth, lineHeight * 2, 0, viewHeight - (int)(titleHeight * 3.2), 1);
			helpInfoView.setTextSize(CommonUtil.textSize);
			helpInfoView.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
			helpInfoView.setText(getResources().getString(R.string.Playback_Select_Time));

			// 2 * padding + viewHeight is the second slot's top, the same value the image loop
			// produced for it.
			top = padding * 2 + viewHeight;
			helpInfoView = addTextView(getContext(), itemLayout, "",
					(int)(viewWidth * 0.4), lineHeight * 2, padding * 3, top + (int)(titleHeight * 2.9), 1);
			helpInfoView.setTextSize(CommonUtil.textSize);
			helpInfoView.setGravity(Gravity.BOTTOM | Gravity.LEFT);
			helpInfoView.setText(getResources().getString(R.string.Help_Live_Single_Frame));
			
			helpInfoView = addTextView(getContext(), itemLayout, "",
					(int)(viewWidth * 0.38), lineHeight * 2, padding * 6, top + (int)(titleHeight * 4.8), 1);
			helpInfoView.setTextSize(CommonUtil.textSize);
			helpInfoView.setText(getResources().getString(R.string.Help_Live_Rewind));
			helpInfoView.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
			
			helpInfoView = addTextView(getContext(), itemLayout, "",
					(int)(viewWidth * 0.5), lineHeight * 2, (int)(viewWidth * 0.37), top + (int)(titleHeight * 7.1), 1);
			helpInfoView.setTextSize(CommonUtil.textSize);
			helpInfoView.setText(getResources().getString(R.string.Help_Live_Fast_Forward));
			helpInfoView.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
			
			helpInfoView = addTextView(getContext(), itemLayout, "",
					(int)(viewWidth * 0.4), lineHeight * 2, (int)(viewWidth * 0.58), top + (int)(titleHeight * 2.9), 1);
			helpInfoView.setTextSize(CommonUtil.textSize);
			helpInfoView.setText(getResources().getString(R.string.Help_Live_Play_And_Pause));
			helpInfoView.setGravity(Gravity.BOTTOM | Gravity.RIGHT);

			helpInfoView = addTextView(getContext(), itemLayout, "",
					(int)(viewWidth * 0.4), lineHeight * 2, padding * 2, top + viewHeight - (int)(titleHeight * 3.0), 1);
			helpInfoView.setTextSize(CommonUtil.textSize);
			helpInfoView.setText(getResources().getString(R.string.Help_Live_Channel_Capture));
			helpInfoView.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
			
			helpInfoView = addTextView(getContext(), itemLayout, "",
					(int)(viewWidth * 0.4), lineHeight * 2, (int)(viewWidth * 0.55), top + viewHeight - (int)(titleHeight * 4.2), 1);
			helpInfoView.setTextSize(CommonUtil.textSize);
			helpInfoView.setText(getResources().getString(R.string.Help_Live_Channel_Audio));
			helpInfoView.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
		}
	}
	
	/**
	 * 显示文件列表帮助
	 */
	public void showFileList(){
		currentPage = pageFileList;
		if(subMenuLayout != null) subMenuLayout.setVisibility(View.INVISIBLE);
		if(fileMenuLayout != null) fileMenuLayout.setVisibility(View.INVISIBLE);
		
		hideAllPages();
		
		if(titleView != null) titleView.setText(getResources().getString(R.string.Help_File_Manager_List));
		
		int top = padding;
		// Five screenshots, all placed in fileMgrLayout.
		itemCount = 5;
		
		if(fileListScroll != null) {
			fileListScroll.setVisibility(View.VISIBLE);
			fileListScroll.scrollTo(0, 0);
		}
		else{
			fileListScroll = new ScrollView(hostContext);
			AbsoluteLayout.LayoutParams scrollParams = new AbsoluteLayout.LayoutParams(viewWidth, viewHeight - titleHeight, 0, titleHeight);
			fileListScroll.setLayoutParams(scrollParams);
			fileListScroll.setHorizontalFadingEdgeEnabled(false);
			contentLayout.addView(fileListScroll);
			
			fileMgrLayout = addLayout(hostContext, fileListScroll,
					viewWidth, viewHeight - titleHeight, 0, 0);
			
			imageIds[0] = R.drawable.help_file_mgr_1;
			imageIds[1] = R.drawable.help_file_mgr_2;
			imageIds[2] = R.drawable.help_file_mgr_3;
			imageIds[3] = R.drawable.help_file_mgr_4;
			imageIds[4] = R.drawable.help_file_mgr_5;
			
			for(int i = 0; i < itemCount; i++){
				TextView helpView = addTextView(getContext(), fileMgrLayout, "", 
						viewWidth - padding, viewHeight, padding / 2, top, 1);
				helpView.setTextSize(CommonUtil.textSize);
				helpView.setGravity(Gravity.CENTER);
				loadHelpImage(imageIds[i], helpView);
				
				top += viewHeight + padding;
			}
			
			TextView endView = addTextView(getContext(), fileMgrLayout, "", viewWidth - padding, padding, padding / 2, top - padding, 1);
			endView.setTextSize(CommonUtil.textSize);
			endView.setGravity(Gravity.CENTER);
			endView.setBackgroundResource(0);

			TextView helpInfoView = addTextView(getContext(), fileMgrLayout, "", viewWidth / 2, lineHeight, (int)(padding * 1.2), (int)(titleHeight * 1.9), 1);
			helpInfoView.setTextSize(CommonUtil.textSize);
			helpInfoView.setText(getResources().getString(R.string.Help_Live_Return_To_Live));
			helpInfoView.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
			
			helpInfoView = addTextView(getContext(), fileMgrLayout, "",
					(int)(viewWidth * 0.35), lineHeight * 2, (int)(viewWidth * 0.56), (int)(titleHeight * 1.9), 1);
			helpInfoView.setTextSize(CommonUtil.textSize);
			helpInfoView.setText(getResources().getString(R.string.File_Instant_Search_File));
			helpInfoView.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);

			helpInfoView = addTextView(getContext(), fileMgrLayout, "",
					viewWidth / 2, lineHeight, viewWidth / 2 - padding, (int)(titleHeight * 4.6), 1);
			helpInfoView.setTextSize(CommonUtil.textSize);
			helpInfoView.setText(getResources().getString(R.string.File_Instant_Selection_mode));
			helpInfoView.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);

			// padding + (padding + viewHeight) equals the second slot's top, 2 * padding +
			// viewHeight. Each later section adds padding + viewHeight and so stays aligned with
			// its slot.
			top = padding + (padding + viewHeight);
			helpInfoView = addTextView(getContext(), fileMgrLayout, "", 
					(int)(viewWidth * 0.5), lineHeight, (int)(padding * 1.2f), top + (int)(titleHeight * 1.7), 1);
			helpInfoView.setTextSize(CommonUtil.textSize);
			helpInfoView.setText(getResources().getString(R.string.PushConfig_Closed));
			helpInfoView.setGravity(Gravity.TOP);
			
			helpInfoView = addTextView(getContext(), fileMgrLayout, "",
					viewWidth / 2, lineHeight, viewWidth / 2 - padding, top + titleHeight * 3, 1);
			helpInfoView.setTextSize(CommonUtil.textSize);
			helpInfoView.setText(getResources().getString(R.string.Help_Live_Select_All));
			helpInfoView.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);

			helpInfoView = addTextView(getContext(), fileMgrLayout, "",
					viewWidth / 2, lineHeight, viewWidth / 4, top + titleHeight * 5, 1);
			helpInfoView.setTextSize(CommonUtil.textSize);
			helpInfoView.setGravity(Gravity.RIGHT);
			helpInfoView.setText(getResources().getString(R.string.Help_Live_Select_All));
			
			helpInfoView = addTextView(getContext(), fileMgrLayout, "",
					viewWidth / 2, lineHeight, viewWidth / 2 - padding * 8, top + (int)(titleHeight * 6.5), 1);
			helpInfoView.setTextSize(CommonUtil.textSize);
			helpInfoView.setText(getResources().getString(R.string.Help_Man_Sel_File));
			helpInfoView.setGravity(Gravity.CENTER);
			
			helpInfoView = addTextView(getContext(), fileMgrLayout, "",
					(int)(viewWidth * 0.5), lineHeight, padding * 8, top + (int)(titleHeight * 10.5), 1);
			helpInfoView.setTextSize(CommonUtil.textSize);
			helpInfoView.setText(getResources().getString(R.string.Help_Live_Delete_File));
			helpInfoView.setGravity(Gravity.CENTER);
			
			top += padding + viewHeight;
			helpInfoView = addTextView(getContext(), fileMgrLayout, "",
					(int)(viewWidth * 0.8), lineHeight * 6, (int)(padding * 5.5), top + (int)(titleHeight * 1.6), 1);
			helpInfoView.setTextSize(CommonUtil.textSize);
			helpInfoView.setText(getResources().getString(R.string.Help_Live_fuzzy_Search));
			helpInfoView.setGravity(Gravity.TOP);
			
			helpInfoView = addTextView(getContext(), fileMgrLayout, "",
					viewWidth / 2, lineHeight, viewWidth / 2 - padding * 2, top + (int)(titleHeight * 0.9), 1);
			helpInfoView.setTextSize(CommonUtil.textSize);
			helpInfoView.setText(getResources().getString(R.string.Help_Live_Clean_Words));
			helpInfoView.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);

			top += padding + viewHeight;
			helpInfoView = addTextView(getContext(), fileMgrLayout, "",
					(int)(viewWidth * 0.4), lineHeight, padding * 2, top + (int)(titleHeight * 0.9), 1);
			helpInfoView.setTextSize(CommonUtil.textSize);
			helpInfoView.setText(getResources().getString(R.string.Help_Live_Back_To_Previous));
			helpInfoView.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
			
			// A negative x starts the box three paddings left of the content edge. The centered
			// text sits at x + width / 2: with viewWidth 1080 and padding 20 the box spans -60 to
			// 480 and its text centers at 210.
			helpInfoView = addTextView(getContext(), fileMgrLayout, "",
					(int)(viewWidth * 0.5), lineHeight, padding * -3, top + viewHeight - (int)(titleHeight * 2.3), 1);
			helpInfoView.setTextSize(CommonUtil.textSize);
			helpInfoView.setText(getResources().getString(R.string.Guide_Share));
			helpInfoView.setGravity(Gravity.CENTER);

			helpInfoView = addTextView(getContext(), fileMgrLayout, "",
					(int)(viewWidth * 0.5), lineHeight, padding * 5, top + viewHeight - (int)(titleHeight * 2.8), 1);
			helpInfoView.setTextSize(CommonUtil.textSize);
			helpInfoView.setText(getResources().getString(R.string.Help_Live_Rotate_Left));
			helpInfoView.setGravity(Gravity.CENTER);
			
			helpInfoView = addTextView(getContext(), fileMgrLayout, "",
					(int)(viewWidth * 0.4), lineHeight, (int)(viewWidth * 0.45), top + viewHeight - (int)(titleHeight * 2.3), 1);
			helpInfoView.setTextSize(CommonUtil.textSize);
			helpInfoView.setText(getResources().getString(R.string.Help_Live_Rotate_Right));
			helpInfoView.setGravity(Gravity.CENTER);
			
			helpInfoView = addTextView(getContext(), fileMgrLayout, "",
					(int)(viewWidth * 0.3), lineHeight, (int)(viewWidth * 0.6), top + viewHeight - (int)(titleHeight * 2.8), 1);
			helpInfoView.setTextSize(CommonUtil.textSize);
			helpInfoView.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
			helpInfoView.setText(getResources().getString(R.string.Help_Man_Delete));

			top += padding + viewHeight;
			// The box is viewWidth wide but starts at 2 * padding, so its centered text lands at
			// padding * 2 + viewWidth / 2, which is 580 for viewWidth 1080 and padding 20.
			helpInfoView = addTextView(getContext(), fileMgrLayout, "",
					viewWidth, lineHeight, padding * 2, top + (int)(titleHeight * 4.6), 1);
			helpInfoView.setTextSize(CommonUtil.textSize);
			helpInfoView.setText(getResources().getString(R.string.Help_Live_Play_Video));
			helpInfoView.setGravity(Gravity.CENTER);
		}
	}
	
	/**
	 * 显示远程配置帮助
	 */
	public void showRemoteConfig(){
		currentPage = pageRemoteConfig;
		if(subMenuLayout != null) subMenuLayout.setVisibility(View.INVISIBLE);
		if(mainMenuLayout != null) mainMenuLayout.setVisibility(View.INVISIBLE);
		
		hideAllPages();
		
		if(titleView != null) titleView.setText(getResources().getString(R.string.LiveView_Remote_Config));
		
		int top = padding;
		// One screenshot; both of its labels use offsets from the content top.
		itemCount = 1;
		lineCount = 8;
		
		if(remoteConfigScroll != null) {
			remoteConfigScroll.setVisibility(View.VISIBLE);
			remoteConfigScroll.scrollTo(0, 0);
		}
		else{
			remoteConfigScroll = new ScrollView(hostContext);
			AbsoluteLayout.LayoutParams scrollParams = new AbsoluteLayout.LayoutParams(viewWidth, viewHeight - titleHeight, 0, titleHeight);
			remoteConfigScroll.setLayoutParams(scrollParams);
			remoteConfigScroll.setHorizontalFadingEdgeEnabled(false);
			contentLayout.addView(remoteConfigScroll);
			
			remoteConfigLayout = addLayout(hostContext, remoteConfigScroll, 
					viewWidth, viewHeight - titleHeight, 0, 0);
			
			imageIds[0] = R.drawable.help_remoteconfig1;
			
			for(int i = 0; i < itemCount; i++){
				TextView helpView = addTextView(getContext(), remoteConfigLayout, "", 
						viewWidth - padding, viewHeight, padding / 2, top, 1);
				helpView.setTextSize(CommonUtil.textSize);
				helpView.setGravity(Gravity.CENTER);
				loadHelpImage(imageIds[i], helpView);
				
				top += viewHeight + padding;
			}
			TextView endView = addTextView(getContext(), remoteConfigLayout, "", 
					viewWidth - padding, padding, padding / 2, top - padding, 1);
			endView.setTextSize(CommonUtil.textSize);
			endView.setGravity(Gravity.CENTER);
			endView.setBackgroundResource(0);

			TextView helpInfoView = addTextView(getContext(), remoteConfigLayout, "", 
					(int)(viewWidth * 0.5), lineHeight, (int)(padding * 4.5), (int)(titleHeight * 1.2), 1);
			helpInfoView.setTextSize(CommonUtil.textSize);
			helpInfoView.setText(getResources().getString(R.string.Help_Live_Return_To_Live));
			helpInfoView.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
			
			helpInfoView = addTextView(getContext(), remoteConfigLayout, "",
					viewWidth / 2, lineHeight * 2, viewWidth / 2 - padding * 2, (int)(titleHeight * 2.6), 1);
			helpInfoView.setTextSize(CommonUtil.textSize);
			helpInfoView.setText(getResources().getString(R.string.Help_Live_Enter_Remote_Config));
			helpInfoView.setGravity(Gravity.TOP | Gravity.RIGHT);
		}
	}
	
	/**
	 * 显示本地配置帮助
	 */
	public void showLocalConfig(){
		currentPage = pageLocalConfig;
		if(subMenuLayout != null) subMenuLayout.setVisibility(View.INVISIBLE);
		if(mainMenuLayout != null) mainMenuLayout.setVisibility(View.INVISIBLE);
		
		hideAllPages();
		
		if(titleView != null) titleView.setText(getResources().getString(R.string.No_Use_LocalCfg));
		
		int top = padding;
		// Two screenshots. Labels on the first use content-top offsets, and labels on the second
		// use the anchor set further down.
		itemCount = 2;
		lineCount = 8;
		
		if(localConfigScroll != null) {
			localConfigScroll.setVisibility(View.VISIBLE);
			localConfigScroll.scrollTo(0, 0);
		}
		else{
			localConfigScroll = new ScrollView(hostContext);
			AbsoluteLayout.LayoutParams scrollParams = new AbsoluteLayout.LayoutParams(viewWidth, viewHeight - titleHeight, 0, titleHeight);
			localConfigScroll.setLayoutParams(scrollParams);
			localConfigScroll.setHorizontalFadingEdgeEnabled(false);
			contentLayout.addView(localConfigScroll);
			
			localConfigLayout = addLayout(hostContext, localConfigScroll, 
					viewWidth, viewHeight - titleHeight, 0, 0);
			
			imageIds[0] = R.drawable.help_localconfig1;
			imageIds[1] = R.drawable.help_localconfig2;
			imageIds[2] = R.drawable.help_localconfig3;
			
			for(int i = 0; i < itemCount; i++){
				TextView helpView = addTextView(getContext(), localConfigLayout, "", 
						viewWidth - padding, viewHeight, padding / 2, top, 1);
				helpView.setTextSize(CommonUtil.textSize);
				helpView.setGravity(Gravity.CENTER);
				loadHelpImage(imageIds[i], helpView);
				
				top += viewHeight + padding;
			}
			TextView endView = addTextView(getContext(), localConfigLayout, "", 
					viewWidth - padding, padding, padding / 2, top - padding, 1);
			endView.setTextSize(CommonUtil.textSize);
			endView.setGravity(Gravity.CENTER);
			endView.setBackgroundResource(0);

			TextView helpInfoView = addTextView(getContext(), localConfigLayout, "", 
					viewWidth / 2, lineHeight, padding * 7, (int)(titleHeight * 0.5), 1);
			helpInfoView.setTextSize(CommonUtil.textSize);
			helpInfoView.setText(getResources().getString(R.string.Help_Live_Return_To_Live));
			helpInfoView.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
			
			helpInfoView = addTextView(getContext(), localConfigLayout, "",
					(int)(viewWidth * 0.75), lineHeight * 3, padding, (int)(titleHeight * 4.5), 1);
			helpInfoView.setTextSize(CommonUtil.textSize);
			helpInfoView.setText(getResources().getString(R.string.LocalConfig_Notify_ConfigItem));
			helpInfoView.setGravity(Gravity.TOP | Gravity.LEFT);

			helpInfoView = addTextView(getContext(), localConfigLayout, "",
					(int)(viewWidth * 0.75), lineHeight, padding * 7, (int)(titleHeight * 7.5), 1);
			helpInfoView.setTextSize(CommonUtil.textSize);
			helpInfoView.setText(getResources().getString(R.string.Help_Live_Popup_Selection_List));
			helpInfoView.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);

			// Two paddings plus one viewHeight is the second slot's top, 1040 with padding 20 and
			// viewHeight 1000.
			top = padding * 2 + viewHeight * 1;
			helpInfoView = addTextView(getContext(), localConfigLayout, "",
					viewWidth / 2, lineHeight, padding, top + (int)(titleHeight * 1.5), 1);
			helpInfoView.setTextSize(CommonUtil.textSize);
			helpInfoView.setText(getResources().getString(R.string.Help_Live_Back_To_Previous));
			helpInfoView.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
			
			helpInfoView = addTextView(getContext(), localConfigLayout, "",
					(int)(viewWidth * 0.5), lineHeight, viewWidth / 2 - padding * 7, top + (int)(titleHeight * 0.6), 1);
			helpInfoView.setTextSize(CommonUtil.textSize);
			helpInfoView.setText(getResources().getString(R.string.Help_Man_Delete));
			helpInfoView.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
			
			helpInfoView = addTextView(getContext(), localConfigLayout, "",
					viewWidth / 2, lineHeight, viewWidth / 2 - padding * 13, top + (int)(titleHeight * 1.5), 1);
			helpInfoView.setTextSize(CommonUtil.textSize);
			helpInfoView.setText(getResources().getString(R.string.Help_Live_Edit));
			helpInfoView.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
			
			helpInfoView = addTextView(getContext(), localConfigLayout, "",
					viewWidth / 2, lineHeight, viewWidth / 2 - padding * 5, top + (int)(titleHeight * 2.5), 1);
			helpInfoView.setTextSize(CommonUtil.textSize);
			helpInfoView.setText(getResources().getString(R.string.Help_Live_Select_All));
			helpInfoView.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
			
			helpInfoView = addTextView(getContext(), localConfigLayout, "",
					(int)(viewWidth * 0.6), lineHeight, viewWidth / 2 - padding * 9, top + (int)(titleHeight * 4.3), 1);
			helpInfoView.setTextSize(CommonUtil.textSize);
			helpInfoView.setText(getResources().getString(R.string.Help_Man_Sel_Channel));
			helpInfoView.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);

			helpInfoView = addTextView(getContext(), localConfigLayout, "",
					viewWidth, lineHeight * 2, 0, top + (int)(titleHeight * 8.6), 1);
			helpInfoView.setTextSize(CommonUtil.textSize);
			helpInfoView.setText(getResources().getString(R.string.Edit_Fav_Group_View_Open_Fold_Status));
			helpInfoView.setGravity(Gravity.CENTER);
		}
	}
	
	/**
	 * 显示推送配置帮助
	 */
	public void showPushConfig(){
		currentPage = pagePushConfig;
		if(subMenuLayout != null) subMenuLayout.setVisibility(View.INVISIBLE);
		if(mainMenuLayout != null) mainMenuLayout.setVisibility(View.INVISIBLE);
		
		hideAllPages();
		
		if(titleView != null) titleView.setText(getResources().getString(R.string.Help_Sence_PushCfg));
		
		int top = padding;
		// Two screenshots laid out like the local configuration page: content-top offsets for the
		// first, and an anchor at the second slot's top for the rest.
		itemCount = 2;
		lineCount = 8;
		
		if(pushConfigScroll != null) {
			pushConfigScroll.setVisibility(View.VISIBLE);
			pushConfigScroll.scrollTo(0, 0);
		}
		else{
			pushConfigScroll = new ScrollView(hostContext);
			AbsoluteLayout.LayoutParams scrollParams = new AbsoluteLayout.LayoutParams(viewWidth, viewHeight - titleHeight, 0, titleHeight);
			pushConfigScroll.setLayoutParams(scrollParams);
			pushConfigScroll.setHorizontalFadingEdgeEnabled(false);
			contentLayout.addView(pushConfigScroll);
			
			pushConfigLayout = addLayout(hostContext, pushConfigScroll, 
					viewWidth, viewHeight - titleHeight, 0, 0);
			
			imageIds[0] = R.drawable.help_push_config1;
			imageIds[1] = R.drawable.help_push_config2;
			
			for(int i = 0; i < itemCount; i++){
				TextView helpView = addTextView(getContext(), pushConfigLayout, "", 
						viewWidth - padding, viewHeight, padding / 2, top, 1);
				helpView.setTextSize(CommonUtil.textSize);
				helpView.setGravity(Gravity.CENTER);
				loadHelpImage(imageIds[i], helpView);
				
				top += viewHeight + padding;
			}
			TextView endView = addTextView(getContext(), pushConfigLayout, "", 
					viewWidth - padding, padding, padding / 2, top - padding, 1);
			endView.setTextSize(CommonUtil.textSize);
			endView.setGravity(Gravity.CENTER);
			endView.setBackgroundResource(0);

			TextView helpInfoView = addTextView(getContext(), pushConfigLayout, "", 
					viewWidth / 2, lineHeight, padding * 10, (int)(titleHeight * 0.5), 1);
			helpInfoView.setTextSize(CommonUtil.textSize);
			helpInfoView.setText(getResources().getString(R.string.Help_Live_Return_To_Live));
			helpInfoView.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
			
			helpInfoView = addTextView(getContext(), pushConfigLayout, "",
					(int)(viewWidth * 0.75), lineHeight * 3, padding, (int)(titleHeight * 4.4), 1);
			helpInfoView.setTextSize(CommonUtil.textSize);
			helpInfoView.setText(getResources().getString(R.string.Notify_Config_Dev_List_Online_State));
			helpInfoView.setGravity(Gravity.TOP | Gravity.LEFT);

			helpInfoView = addTextView(getContext(), pushConfigLayout, "",
					(int)(viewWidth * 0.75), lineHeight * 2, padding * 7, (int)(titleHeight * 1.3), 1);
			helpInfoView.setTextSize(CommonUtil.textSize);
			helpInfoView.setText(getResources().getString(R.string.Notify_Config_Dev_List_Enter_Detailed_Config));
			helpInfoView.setGravity(Gravity.BOTTOM | Gravity.RIGHT);

			top = padding * 2 + viewHeight;
			helpInfoView = addTextView(getContext(), pushConfigLayout, "",
					viewWidth / 2, lineHeight, padding, top + (int)(titleHeight * 3.4), 1);
			helpInfoView.setTextSize(CommonUtil.textSize);
			helpInfoView.setText(getResources().getString(R.string.Help_Live_Back_To_Previous));
			helpInfoView.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
			
			helpInfoView = addTextView(getContext(), pushConfigLayout, "",
					(int)(viewWidth * 0.5), lineHeight * 2, viewWidth / 2 - padding * 5, top + (int)(titleHeight * 1.2), 1);
			helpInfoView.setTextSize(CommonUtil.textSize);
			helpInfoView.setText(getResources().getString(R.string.Notify_Config_Detailed_Config_Save));
			helpInfoView.setGravity(Gravity.TOP | Gravity.RIGHT);
		}
	}
	
	/**
	 * 显示消息管理
	 */
	public void showMessage(){
		currentPage = pageMessage;
		if(subMenuLayout != null) subMenuLayout.setVisibility(View.INVISIBLE);
		if(mainMenuLayout != null) mainMenuLayout.setVisibility(View.INVISIBLE);
		
		hideAllPages();
		
		if(titleView != null) titleView.setText(getResources().getString(R.string.Help_Sence_Msg));
		
		int top = padding;
		// A single screenshot, with four captions placed from the content top.
		itemCount = 1;
		lineCount = 8;
		
		if(messageScroll != null) {
			messageScroll.setVisibility(View.VISIBLE);
			messageScroll.scrollTo(0, 0);
		}
		else{
			messageScroll = new ScrollView(hostContext);
			AbsoluteLayout.LayoutParams scrollParams = new AbsoluteLayout.LayoutParams(viewWidth, viewHeight - titleHeight, 0, titleHeight);
			messageScroll.setLayoutParams(scrollParams);
			messageScroll.setHorizontalFadingEdgeEnabled(false);
			contentLayout.addView(messageScroll);
			
			messageLayout = addLayout(hostContext, messageScroll, 
					viewWidth, viewHeight - titleHeight, 0, 0);
			
			imageIds[0] = R.drawable.help_push_message1;
			
			for(int i = 0; i < itemCount; i++){
				TextView helpView = addTextView(getContext(), messageLayout, "", 
						viewWidth - padding, viewHeight, padding / 2, top, 1);
				helpView.setTextSize(CommonUtil.textSize);
				helpView.setGravity(Gravity.CENTER);
				loadHelpImage(imageIds[i], helpView);
				
				top += viewHeight + padding;
			}
			TextView endView = addTextView(getContext(), messageLayout, "", 
					viewWidth - padding, padding, padding / 2, top - padding, 1);
			endView.setTextSize(CommonUtil.textSize);
			endView.setGravity(Gravity.CENTER);
			endView.setBackgroundResource(0);

			TextView helpInfoView = addTextView(getContext(), messageLayout, "", 
					viewWidth / 2, lineHeight, padding * 10, (int)(titleHeight * 0.6), 1);
			helpInfoView.setTextSize(CommonUtil.textSize);
			helpInfoView.setText(getResources().getString(R.string.Help_Live_Return_To_Live));
			helpInfoView.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
			
			helpInfoView = addTextView(getContext(), messageLayout, "",
					(int)(viewWidth * 0.75), lineHeight * 3, padding * 3, (int)(titleHeight * 3.9), 1);
			helpInfoView.setTextSize(CommonUtil.textSize);
			helpInfoView.setText(getResources().getString(R.string.Notify_Msg_Delete_Single_Msg));
			helpInfoView.setGravity(Gravity.TOP | Gravity.RIGHT);

			helpInfoView = addTextView(getContext(), messageLayout, "",
					viewWidth - padding * 2, lineHeight * 2, padding, (int)(titleHeight * 7.8), 1);
			helpInfoView.setTextSize(CommonUtil.textSize);
			helpInfoView.setText(getResources().getString(R.string.Notify_Msg_Click_Check_Detailed_Msg));
			helpInfoView.setGravity(Gravity.TOP | Gravity.RIGHT);
			
			helpInfoView = addTextView(getContext(), messageLayout, "",
					(int)(viewWidth * 0.75), lineHeight * 2, padding * 5, (int)(titleHeight * 8.8), 1);
			helpInfoView.setTextSize(CommonUtil.textSize);
			helpInfoView.setText(getResources().getString(R.string.Notify_Msg_Delete_All_Msg));
			helpInfoView.setGravity(Gravity.BOTTOM | Gravity.LEFT);
			
			helpInfoView = addTextView(getContext(), messageLayout, "",
					(int)(viewWidth * 0.6), lineHeight * 2, (int)(viewWidth * 0.3), (int)(titleHeight * 10.0), 1);
			helpInfoView.setTextSize(CommonUtil.textSize);
			helpInfoView.setText(getResources().getString(R.string.Notify_Msg_Sign_All_Msg_Readed));
			helpInfoView.setGravity(Gravity.BOTTOM | Gravity.RIGHT);
		}
	}
	
	/**
	 * Steps back one level based on currentPage. File subpages (file list, local playback, picture
	 * and video editing) return to the file submenu. The main menu animates out and hands control
	 * to the host activity. Every other page, the file submenu included, returns to the main menu.
	 * Nothing happens while the activity's interactionEnabled flag is false; the exit animation
	 * clears that flag, so presses during it are ignored.
	 */
	public void goBack() {
		
		if(!mainViewActivity.interactionEnabled) return;
		
		// On the main menu the view slides out with right_out_for_view before the scene changes.
		// The method returns right after starting the animation, and the rest happens in the
		// animation callbacks.
		if(currentPage == pageMain){
			Animation backAni = AnimationUtils.loadAnimation(getContext(), R.anim.right_out_for_view);
            backAni.setAnimationListener(new Animation.AnimationListener() {
				
				// Input is blocked as soon as the animation starts, so no menu row or back press
				// can act on the page while it leaves.
				@Override
				public void onAnimationStart(Animation animation) {
					//禁止按键
					mainViewActivity.interactionEnabled = false;
				}
				
				@Override
				public void onAnimationRepeat(Animation animation) {
					
				}
				
				@Override
				public void onAnimationEnd(Animation animation) {
		            // The animation callback runs on the UI thread, so this Handler binds to that
		            // thread. The posted runnable runs there after onAnimationEnd has returned,
		            // not inside it.
		            Handler handler = new Handler();
		            handler.post(new Runnable() {
		                public void run() {
							if (mainViewActivity != null) {
								// switchScene is called with an empty string and 2. Interaction is
								// turned back on right after it, inside the same null check.
								mainViewActivity.switchScene("", 2);
								//启用按键
								mainViewActivity.interactionEnabled = true;
							}
		                }
		
		            });
				}
			});
            
			startAnimation(backAni);
			return;
		}
		else if(currentPage == pageOverlay){
			// Removes the overlay's children, detaches it from the root and drops the reference.
			// There is no return here, so execution continues to the main-menu restore below.
			overlayLayout.removeAllViews();
			contentLayout.removeView(overlayLayout);
			overlayLayout = null;
		}
		else if(currentPage == pageFileList || currentPage == pageLocalPlayback || currentPage == pagePictureEditing || currentPage == pageVideoEdit){
			// File subpages restore the submenu and its title and return early, skipping the
			// main-menu restore. currentPage becomes pageFileManager, so the next back press goes
			// to the main menu.
			currentPage = pageFileManager;
			hideAllPages();
			
			if(fileMenuLayout != null) fileMenuLayout.setVisibility(View.VISIBLE);
			
			if(titleView != null) titleView.setText(getResources().getString(R.string.LiveView_File_Manager));
			return;
		}
		
		// All remaining pages end here. The main menu comes back, the file submenu is hidden in
		// case it was showing, and the title returns to the help title.
		currentPage = pageMain;
		hideAllPages();
		
		if(subMenuLayout != null) subMenuLayout.setVisibility(View.VISIBLE);
		if(fileMenuLayout != null) fileMenuLayout.setVisibility(View.INVISIBLE);
		if(mainMenuLayout != null) mainMenuLayout.setVisibility(View.VISIBLE);
		
		if(titleView != null) titleView.setText(getResources().getString(R.string.Help_Sence_Title));
	}

	@Override
	public void onHide() {
		// Only delegates to the base class and adds nothing of its own.
		super.onHide();
	}
	

	@Override
	public void onBackPressed() {
		// The system back key takes the same path as the title-bar back control, including the
		// interactionEnabled check and the step back to the file submenu.
		goBack();
	}
}
