/*
 * Wraps a Retrofit client for the book API and turns each asynchronous call into BookApiCallback
 * results. One instance is shared, and its constructor builds the OkHttp client and the static
 * BookService, so getInstance must run before any other call. loginUser stores the token from a
 * successful reply, and getBookData and getBookThumbnails send that stored token, so they need
 * loginUser or setToken to run first. Pending book and thumbnail calls are kept in callQueue from
 * enqueue until either callback runs.
 */
package fr.torrolix.izneo.player.http;

import android.content.Context;
import android.util.Log;

import fr.torrolix.izneo.player.R;
import fr.torrolix.izneo.player.http.model.BookApiReplies.BookApiReply;
import fr.torrolix.izneo.player.http.model.BookApiReplies.GetBookBytesReply;
import fr.torrolix.izneo.player.http.model.BookApiReplies.GetBookReply;
import fr.torrolix.izneo.player.http.model.BookUser;

import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import okhttp3.Dispatcher;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import okio.Buffer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class BookDatasource {
	private static String TAG  = "BookDatasource";
	
	/**
	 * Assigned by the constructor and shared statically, so it exists only once getInstance has
	 * run.
	 */
	private static BookService service;
	private static BookDatasource instance;

	private ArrayList<Call> callQueue = new ArrayList<>();
	
	/**
	 * Null until a login succeeds or setToken runs. Retrofit leaves out a null query parameter,
	 * but the thumbnails body then carries the text null inside quotes.
	 */
	private String mToken = null;
	
	/**
	 * The context is used only on the first call, to read the base URL; contexts passed later are
	 * ignored.
	 */
	public static BookDatasource getInstance(Context cx) {
		if (instance == null) {
			instance = new BookDatasource(cx);
		}
		return instance;
	}

	
	public interface ReviewDataSourceCallback{
		void  onRequestCompleted(String reply);
	}
	/**
	 * onError covers HTTP and payload failures, and onNetworkError covers transport failures that
	 * Retrofit reports through onFailure.
	 */
	public  interface BookApiCallback{
		void  onRequestCompleted(BookApiReply reply);
		void  onError(String message);
		void  onNetworkError(String message);
	}

	private BookDatasource(Context cx){

		String baseUrl = cx.getResources().getString(R.string.clean_base_url);

		OkHttpClient.Builder okClient = new OkHttpClient.Builder();
		Dispatcher d = new Dispatcher();
		// OkHttp's default per-host limit of 5 is not changed, so calls to a single base URL still
		// run at most 5 at a time.
		d.setMaxRequests(20);

		okClient.dispatcher(d);
		// The 10-second call timeout covers the whole exchange, including reading the body. Both
		// timeouts end in onFailure and so in onNetworkError.
		okClient.callTimeout(10, TimeUnit.SECONDS);
		okClient.connectTimeout(2,TimeUnit.SECONDS);

		Retrofit retrofit = new Retrofit.Builder()
				.client(okClient.build())
				.baseUrl(baseUrl)
				.addConverterFactory(GsonConverterFactory.create())
				.build();

		service = retrofit.create(BookService.class);

	}

	public void setToken(String token){
		mToken = token;
	}
	public void loginUser(String id, String password,BookApiCallback callback ){
		
		BookUser user = new BookUser(id,password);
		Call<BookApiReply> call = service.getToken(user);
		
		call.enqueue(new Callback<BookApiReply>() {
			@Override
			public void onResponse(Call<BookApiReply> call, Response<BookApiReply> response) {
				// For non-2xx replies the error body text is reported; if reading it fails, the
				// exception message is used instead.
				if (!response.isSuccessful()) {
					String errorText;
					try {
						errorText = response.errorBody().string();
					} catch (IOException e) {
						errorText = e.getMessage();
					}
					Log.d(TAG,"loginUser  " + errorText);
					callback.onError("loginUser: " + response.code() + " " + response.raw() + " " + errorText);
					return;
				}
				// Completion is reported after the null check and after the token is stored.
				BookApiReply res = response.body();
				if (res == null) {
					callback.onError("empty response");
					return;
				}

				// The status arrives as a string, so a non-numeric value throws
				// NumberFormatException before any callback runs. A numeric status other than 200
				// still reaches onRequestCompleted, with the token unchanged.
				if (Integer.parseInt(res.getStatus()) == 200) {
					mToken = res.obtainData().toString();
				}
				callback.onRequestCompleted(res);
			}

			@Override
			public void onFailure(Call<BookApiReply> call, Throwable t) {
				callback.onNetworkError(t.getLocalizedMessage());
			}
		});
	}

	public void getBookData(String bookId,String lang,BookApiCallback callback){
		Log.d("UrlFlow","OnGetBookData");
		// The token goes out as a query parameter and lang as the Accept-Language header.
		Call<GetBookReply> call = service.getBook(bookId,mToken,lang);
		call.enqueue(new Callback<GetBookReply>() {
			@Override
			public void onResponse(Call<GetBookReply> call, Response<GetBookReply> response) {
				// the token travels as a query parameter, so only the path is logged
				Log.d("UrlFlow","onResponse " + call.request().url().encodedPath() + " " + response.code());
				callQueue.remove(call);

				GetBookReply res = response.body();
				// An HTTP error gives a null body, so it ends in onError with a generic message.
				if ( res != null && !res.getStatus().equals("error")) callback.onRequestCompleted(res);
				else callback.onError("an error occurred");
			}

			@Override
			public void onFailure(Call<GetBookReply> call, Throwable t) {
				callQueue.remove(call);
				callback.onNetworkError("anetwork error occured" + "\n" + t.getLocalizedMessage());

			}
		});

		callQueue.add(call);
	}

	/**
	 * Returns the Call so the caller can cancel it. The token travels in a JSON body here rather
	 * than in the query.
	 */
	public Call getBookThumbnails(String bookId ,BookApiCallback callback){

		RequestBody body = createRequestBodyWithField("token",mToken);
		try {
			Log.d("UrlFlow","getBookThumbnails " + bookId + " body " + body.contentLength());
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
		Call<ResponseBody> call = service.getBookThumbnails(bookId,body);
		call.enqueue(new Callback<ResponseBody>() {
			@Override
			public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
				callQueue.remove(call);
				Request request = call.request();
				if (request.body() != null) {
					Buffer buffer = new Buffer();
					try {
						// The body is copied into a buffer only so its size can be logged; the
						// call itself is not changed.
						request.body().writeTo(buffer);
					} catch (IOException e) {
						throw new RuntimeException(e);
					}
					// the body carries the token, so only its size is logged
					Log.d("UrlFlow", "Request Body: " + buffer.size() + " bytes");
				}
				Log.d("UrlFlow","ResponseBody " + response + " url " + call.request().url() + " body "
				+ call.request().body().toString());
				try {
					// The whole response is read into memory. On an HTTP error body() is null, and
					// the resulting NullPointerException is caught and passed to onError.
					GetBookBytesReply res = new GetBookBytesReply("ok",response.body().bytes());
					callback.onRequestCompleted(res);
				} catch (Exception e) {
					callback.onError(e.getMessage());
				}
			}

			@Override
			public void onFailure(Call<ResponseBody> call, Throwable t) {
				callQueue.remove(call);
				callback.onNetworkError(t.getLocalizedMessage());
			}
		});
		callQueue.add(call);
		return call;
	}

	/**
	 * Builds the JSON by joining strings: ("token","abc") gives {"token": "abc"}. The value is not
	 * escaped.
	 */
	public static RequestBody createRequestBodyWithField(String fieldName, String fieldValue) {
		String jsonString = "{\"" + fieldName + "\": \"" + fieldValue + "\"}";
		return RequestBody.create(MediaType.parse("application/json"), jsonString);
	}

	
	public synchronized void cancelAll(){
	}
	

}
