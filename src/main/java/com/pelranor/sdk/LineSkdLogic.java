package com.pelranor.sdk;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.util.Log;

import com.linecorp.linesdk.LineAccessToken;
import com.linecorp.linesdk.LineProfile;
import com.linecorp.linesdk.Scope;
import com.linecorp.linesdk.api.LineApiClient;
import com.linecorp.linesdk.api.LineApiClientBuilder;
import com.linecorp.linesdk.auth.LineAuthenticationParams;
import com.linecorp.linesdk.auth.LineLoginApi;
import com.linecorp.linesdk.auth.LineLoginResult;
import com.pelranor.common.AndroidApi;
import com.pelranor.common.FileProviderUtils;

import java.io.File;
import java.io.IOException;
import java.net.URLEncoder;
import java.util.Arrays;

public class LineSkdLogic {
	/**
	 * Shared static state written only by initLineSdk; the login, share and logout methods all
	 * dereference it or the client below.
	 */
	private static Activity m_mainActivity = null;
	private static LineApiClient lineApiClient = null;
	/**
	 * The same channel id builds the client and the login intent, so both talk to one LINE
	 * channel.
	 */
	private static final String ChannelID = "YOUR_LINE_CHANNEL_ID";
	public static void initLineSdk(Activity activity)
	{
		LineSkdLogic.m_mainActivity = activity;
		try {
			// Built from the application context, so the client itself does not hold on to the
			// activity.
			lineApiClient = new LineApiClientBuilder(m_mainActivity.getApplicationContext(), ChannelID).build();
		} catch (ActivityNotFoundException e) {
			e.getMessage();
		}
	}
	
	public static void DoLineLogin(){
		// A token that still verifies, with a profile that loads, skips the login screen and reports
		// success with the stored user id and token; otherwise the LINE login activity is started.
		if(lineApiClient.verifyToken().isSuccess()){
			LineAccessToken accessToken = lineApiClient.getCurrentAccessToken().getResponseData();
			String token = accessToken.getTokenString();
			LineProfile profile = lineApiClient.getProfile().getResponseData();
			// If the profile cannot be loaded, the method falls through to the interactive login
			// below instead of reporting success.
			if(profile != null){
				String id = profile.getUserId();
				System.out.println("Line login Local onSuccess! userId="+id+",token length="+token.length());
				AndroidApi.nativeCallBackLineAuthReult(1,id,token);
				return;
			}
		}
		try {
			Intent loginintent = LineLoginApi.getLoginIntent(
					m_mainActivity,
						ChannelID,
						new LineAuthenticationParams.Builder().scopes(Arrays.asList(Scope.PROFILE)).build()
					       					);
			// Request code 16 must match the check in onActivityResult, or the login result is
			// rejected there as unsupported.
			m_mainActivity.startActivityForResult(loginintent, 16);

		} catch (Exception e) {
			Log.e("ERROR", e.toString());
		}
	}
	
	public static void DoLineLoginOut(){
		lineApiClient.logout();
	}
	
	public static void onActivityResult(int requestCode, int resultCode, Intent data){
		// The host activity must forward its results here; any other request code is logged and
		// ignored without a callback.
		if (requestCode != 16) {
            Log.e("ERROR", "Unsupported Request");
            return;
        }
		LineLoginResult result = LineLoginApi.getLoginResultFromIntent(data);
		// Only SUCCESS reports status 1 with the user id and token. CANCEL and every other code
		// report 0 and put the same message in both string slots, so callers must check the status
		// before treating them as an id and a token.
		switch(result.getResponseCode()) {
        case SUCCESS:    
            String token = result.getLineCredential().getAccessToken().getTokenString();
			String id = result.getLineProfile().getUserId();
			System.out.println("Line login onSuccess! userId="+id+",token length="+token.length());
			AndroidApi.nativeCallBackLineAuthReult(1,id,token);
            break;

        case CANCEL:    
            System.out.println("line login onCancel!");   
            String stmp = "ยกเลิกการเข้าสู่ระบบ";
			AndroidApi.nativeCallBackLineAuthReult(0,stmp,stmp);
			System.out.println("line login end!");
            break;

        default:
			System.out.println("line login error!"+result.getErrorData().toString());
			String str = "ล็อกอินผิดพลาด ลองใหม่อีกครั้ง";
			AndroidApi.nativeCallBackLineAuthReult(0,str,str);
			break;
		}
	}
	private static boolean checkAppInstalled(String pkgName)
	{
		// A null or empty name returns false without a package lookup; a failed lookup is logged
		// and also returns false.
		if ((pkgName == null) || pkgName.isEmpty()) {
			return false;
		}
		try {
			PackageInfo info = m_mainActivity.getPackageManager().getPackageInfo(pkgName, 0);
			if (info != null) {
				return true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	public static void DoLineShare(String imagePath, String titleText, String bodyText, String activateText)
	{
		System.out.println("DoLineShare");
		try {
			System.out.println("DoLineShare222");
			String str = "กดที่ลิงค์เพื่อดาวน์โหลดเกม มาเล่นกันเถอะ\n"+titleText+"\n"+bodyText;
			// URLEncoder uses form encoding, so a space becomes '+' and each newline becomes %0A
			// in the message text.
			Uri uri = Uri.parse("line://msg/text/" + URLEncoder.encode(str, "UTF-8"));

			Intent shareIntent = new Intent(Intent.ACTION_VIEW, uri);
			m_mainActivity.startActivity(shareIntent);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}

	public static void DoLineShareAddFriend(String param){
		System.out.println("DoLineShareAddFriend");
		try {
			// param is appended as given, so it must already be safe to place in a URL.
			Uri uri = Uri.parse("https://line.me/R/home/public/profile?id=" + param);
			Intent shareIntent = new Intent(Intent.ACTION_VIEW, uri);
			m_mainActivity.startActivity(shareIntent);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void DoLineSharePersonInfo(String param){
		System.out.println("DoLineSharePersonInfo");
		try {
			Uri uri = Uri.parse("https://line.me/ti/p/" + param);
			Intent shareIntent = new Intent(Intent.ACTION_VIEW, uri);
			m_mainActivity.startActivity(shareIntent);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private static File GetShareImageFile(String src) throws IOException{
		File original = new File(src);
		// The canonical path resolves links in the files directory before the file name is
		// appended.
		File filesDir = new File(m_mainActivity.getFilesDir().getCanonicalPath());
		String filename = original.getName();
		// Only the file name of src is kept. For example, "/sdcard/x/shot.png" maps to
		// "<filesDir>/shot.png". The same path is returned whether or not the file exists, and
		// nothing is copied.
		String filePath = filesDir.getAbsolutePath() + "/" + filename;
		File imageFile = new File(filePath);
		if(imageFile.exists()) {
			Log.d("GetShareImageFile", "file[" + filename + "] exist!");
			return imageFile;
		}
		Log.d("GetShareImageFile", src);
		Log.d("GetShareImageFile", filePath);
		return imageFile;
	}
	
	public static void DoLineSharePhoto(String imagePath)
	{
		System.out.println("DoLineSharePhoto");
		try {
			System.out.println("DoLineSharePhoto 22222");
			File imgFile = null;
			try{
				imgFile = GetShareImageFile(imagePath);
			}catch (IOException e){
				e.printStackTrace();
			}
			Log.d("GameShare", imgFile.getAbsolutePath());
			// The file is sent as a URI from FileProviderUtils rather than as a raw path, and the
			// read grant below lets the receiving app open it.
			Uri imageUri = FileProviderUtils.getUriForFile(m_mainActivity, imgFile);
			final Intent intent = new Intent();
			intent.setAction(Intent.ACTION_SEND);
			intent.addCategory(Intent.CATEGORY_DEFAULT);
			// With no target package set, any app that accepts images can receive this intent, not
			// only LINE.
			intent.setType("image/*");
			intent.putExtra(Intent.EXTRA_STREAM, imageUri);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			// 设置分享文件的访问权限，此处指定临时访问权限
			intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
			m_mainActivity.startActivity(intent);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}
}
