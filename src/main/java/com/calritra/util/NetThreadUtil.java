/*
 * Runs one background job on an AsyncTask while a spinner progress dialog is shown, then hands the
 * job's result to an UpdateUIListener on the UI thread. The dialog appears as soon as the task is
 * constructed, before execute is called, and is dismissed in onPostExecute.
 */
package com.calritra.util;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

import com.calritra.imp.Dobackimp;
import com.calritra.imp.UpdateUIListener;

public class NetThreadUtil extends AsyncTask<Dobackimp, Integer, Object>
{
	
	private UpdateUIListener doListener;
	private Context context;
	public static Dialog dialog;
	//返回的结果
	public Object resultObject;
	ProgressDialog pdialog;
	
	public NetThreadUtil(Context context)
	{
		super();
		this.context = context;
		// The dialog is built and shown in the constructor, so the task must be created on the UI
		// thread with a context that can host a dialog.
		pdialog = new ProgressDialog(context, 0);
		pdialog.setCancelable(true);
		pdialog.setMessage("正在加载中");
		pdialog.setMax(100);
		pdialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		pdialog.show();
	}
	
	public void setDataAndUpdateUI(UpdateUIListener loadDataListener)
	{
		this.doListener = loadDataListener;
	}
	
	/**
	 * 该方法并不运行在UI线程当中，主要用于异步操作，所有在该方法中不能对UI当中的空间进行设置和修改
	 * 但是可以调用publishProgress方法触发onProgressUpdate对UI进行操作
	 */
	@Override
	protected Object doInBackground(Dobackimp... params)
	{
		// Only the first job is run, and execute must be given at least one, or indexing params
		// fails.
		return params[0].doSome();
	}
	
	/**
	 * 在doInBackground方法当中，
	 * 每次调用publishProgress方法都会触发该方法 运行在UI线程当中，可以对UI空间进行设置
	 */
	@Override
	protected void onProgressUpdate(Integer... values)
	{
		super.onProgressUpdate(values);
	}
	
	/**
	 * 这里的Object参数对应AsyncTask中的第三个参数（也就是接收doInBackground的返回值） 后台操作完成后，将被调用，运行在UI线程当中，可以对UI空间进行设置
	 */
	@Override
	protected void onPostExecute(Object result)
	{
		// 隐藏提示信息
		if (pdialog != null)
		{
			pdialog.dismiss();
		}
		
		// A null result skips the listener, though the dialog above is still dismissed.
		if (result != null && doListener != null)
		{
			doListener.doComplete(result);
		}
		
	}
	
	/**
	 * 运行在UI线程当中，并且运行在onPostExecute()之前，可以对UI空间进行设置
	 */
	@Override
	protected void onPreExecute()
	{
		super.onPreExecute();

	}
	
	/**
	 * 当flag被设置为true时运行，标志着任务被取消，doInBackground()不再运行，运行在UI线程当中，可以对UI空间进行设置
	 */
	@Override
	protected void onCancelled()
	{
		super.onCancelled();
		System.out.println("onCancel..........");
	}
	
}
