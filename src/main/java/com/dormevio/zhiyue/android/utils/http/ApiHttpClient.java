/*
 * Sends HTTP requests through a new Apache HttpClient built for each call and wraps the status,
 * body and headers in a ServerResponse. Every public request method ends up in executeRequest,
 * either directly or through requestByType and executeWithStreams, except deleteWithAuth, which
 * builds its own DELETE. executeRequest chooses GET or POST/PUT and, by RequestType, a multipart,
 * JSON, raw-stream or form body. It adds optional Basic auth and a signature made from the stored
 * secret, follows one POST redirect by hand, then decodes the body by RequestType. Each call shuts
 * down its own connection manager, so calls share only userAgent, secret and the static host in
 * ApiUrls, which a failed request switches.
 */
package com.dormevio.zhiyue.android.utils.http;

import android.graphics.Bitmap;

import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.api.remote.ApiUrls;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.utils.UserPreferences;
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumentationHttpClient;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URI;
import java.net.URISyntaxException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.zip.GZIPInputStream;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpException;
import org.apache.http.HttpHost;
import org.apache.http.HttpRequest;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.ProtocolException;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpDelete;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.client.params.ClientPNames;
import org.apache.http.client.utils.URIUtils;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.BrowserCompatHostnameVerifier;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.entity.InputStreamEntity;
import org.apache.http.entity.StringEntity;
import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.CoreProtocolPNames;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;
import org.apache.http.protocol.BasicHttpContext;
import org.apache.http.protocol.ExecutionContext;
import org.apache.http.protocol.HTTP;
import org.apache.http.protocol.HttpContext;
import org.apache.http.util.EntityUtils;

@NBSInstrumented
public class ApiHttpClient {
	
	/**
	 * Set as the User-Agent parameter of every client that createClient builds, so setUserAgent
	 * affects only clients created after it is called.
	 */
	private String userAgent;

	/**
	 * Key passed to SignUtil.sign; when it has no content, signRequest yields null instead of a
	 * signature.
	 */
	private String secret;

	public ApiHttpClient(String userAgent, String secret) {
		this.userAgent = userAgent;
		this.secret = secret;
	}

	public void setUserAgent(String userAgent) {
		this.userAgent = userAgent;
	}

	/**
	 * <pre>
	 * 响应的内容会进行gzip压缩
	 * </pre>
	 */
	public ServerResponse getText(String url, List<NameValuePair> params,
			boolean post, RequestContext requestContext)
			throws HttpException {
		// Sends no credentials. With post=true the params go out as a form-encoded POST body; with
		// false they are appended to the query string of a GET.
		return getWithAuth(url, params, null, null, post, requestContext);
	}

	public ServerResponse getWithAuth(String url, List<NameValuePair> params,
			String userName, String password, boolean post,
			RequestContext requestContext) throws HttpException {
		// Text responses are decoded to a String with the entity's charset, or UTF-8 when it has
		// none.
		return requestByType(url, params, userName, password, post,
				RequestType.Text, requestContext);
	}

	/**
	 * <pre>
	 * 用于文件下载，数据直接写入到传入的流中
	 * </pre>
	 */
	public ServerResponse downloadToStream(String url,
			RequestContext context, OutputStream outputStream,
			ProgressListener progressListener) throws HttpException {
		// Always a GET with an empty parameter list. The returned ServerResponse holds
		// outputStream if readToStream copied the body, or null if the copy failed.
		return executeWithStreams(url, buildParams(), null, null, false,
				RequestType.Stream, context, null, outputStream,
				progressListener);
	}

	public ServerResponse getImage(String url, List<NameValuePair> params,
			RequestContext requestContext) throws HttpException {
		// Sent as a multipart POST, where pairs named file or data are uploaded from the file path
		// in their value. Because post is true, the response comes back as text, not as a Bitmap.
		return requestByType(url, params, null, null, true, RequestType.Image,
				requestContext);
	}

	public ServerResponse sendDebugLog(String url, List<NameValuePair> params,
			RequestContext requestContext) throws HttpException {
		// Uses the same multipart upload as getImage, and signRequest is told to skip signing for
		// it.
		return requestByType(url, params, null, null, true,
				RequestType.DebugLog, requestContext);
	}

	public ServerResponse getAudio(String url, List<NameValuePair> params,
			RequestContext requestContext) throws HttpException {
		// Multipart upload; because post is true, the response body is returned as text.
		return requestByType(url, params, null, null, true, RequestType.Audio,
				requestContext);
	}

	/**
	 * 用于提交数据
	 * 
	 * @param url    服务器地址
	 * @param strParams     请求参数
	 * @param put     为 true 时使用 PUT 方法提交
	 * @param requestContext     请求上下文
	 * @return  响应信息
	 */
	public ServerResponse postJson(String url, String strParams,
			boolean put, RequestContext requestContext)
			throws HttpException {
		// The JSON string travels as the value of a single "json" pair. executeRequest sends only
		// that value as the application/json body, but the pair, name included, is still what
		// signRequest signs. put=true makes ConditionalPutRequest report PUT.
		return executeRequest(url, buildParams("json", strParams), null, null,
				true, put, RequestType.JSON, requestContext, null, null,
				null);
	}

	public ServerResponse postText(String url, List<NameValuePair> params,
			RequestContext requestContext) throws HttpException {
		// The method is always PUT, because put is passed as true, with a form-encoded body. A
		// null list becomes an empty one so the form entity can still be built.
		return executeRequest(url, params == null ? Collections
				.<NameValuePair> emptyList() : params, null, null, true, true,
				RequestType.Text, requestContext, null, null, null);
	}

	public ServerResponse deleteWithAuth(String url,
			List<NameValuePair> nameValuePairs, String userName,
			String password, RequestContext requestContext)
			throws HttpException {
		// Builds its own DELETE, so it has no redirect handling and no host switching on failure.
		// Both nameValuePairs and the context parameters go into the query string.
		HttpClient http = createClient();
		try {
			prepareClient(http);
			url = buildUrl(url, nameValuePairs);
			if (requestContext != null) {
				url = buildUrl(url, requestContext.getParams());
			}
			HttpDelete httpDelete = new HttpDelete(url);

			// Basic credentials are the Base64 of "user:password", encoded with the platform
			// default charset by getBytes().
			if (userName != null) {
				httpDelete.addHeader(
						"Authorization",
						"Basic "
								+ Base64Codec.encode((userName + ":" + password)
										.getBytes()));
			}
			// The signature uses the URL after both parameter lists were appended, but only
			// nameValuePairs as its parameter list.
			if (requestContext != null) {
				requestContext.sign(httpDelete,
						signRequest(url, nameValuePairs, false));
			}
			HttpResponse res;
			if (http instanceof HttpClient) {
				res = NBSInstrumentationHttpClient.execute(
						http, httpDelete);
			} else {
				res = http.execute(httpDelete);
			}

			// readBody gunzips the body when Content-Encoding mentions gzip; the text is then
			// decoded with the entity charset, or UTF-8.
			ServerResponse response = new ServerResponse(res.getStatusLine()
					.getStatusCode(), new String(readBody(res),
					getCharset(res.getEntity())));
			
			response.setHeaders(res.getAllHeaders());
			
			return response;
		} catch (ClientProtocolException e) {
			throw new HttpException(e.getMessage(), e);
		} catch (IOException e) {
			throw new HttpException(e.getMessage(), e);
		} finally {
			// Shutting down the client's own manager closes its connections. This runs after the
			// body has already been copied into the ServerResponse.
			http.getConnectionManager().shutdown();
		}
	}

	/**
	 * Returns null when ignore is true or no secret is set. Otherwise SignUtil signs what
	 * ApiUrls.urlPath returns for url, together with the parameter list.
	 */
	private String signRequest(String url,
			List<NameValuePair> nameValuePairs, boolean ignore) {
		String body = null;
		if (ignore == false && StringUtils.hasContent(this.secret)) {
			String path = ApiUrls.urlPath(url);
			body = SignUtil.sign(path, this.secret, nameValuePairs);
		}
		return body;
	}

	/**
	 * Pairs alternating names and values: buildParams("a","1","b","2") gives [a=1, b=2]. Null or
	 * no arguments give an immutable empty list, and an odd count throws IllegalArgumentException.
	 */
	public List<NameValuePair> buildParams(String... nameValuePairs) {
		if(nameValuePairs == null || nameValuePairs.length == 0){
			return Collections.emptyList();
		}
		if(nameValuePairs.length % 2 == 1){
			throw new IllegalArgumentException("非法参数列表");
		}
		List<NameValuePair> params = new ArrayList<NameValuePair>(
				nameValuePairs.length / 2);
		for (int i = 0; i < nameValuePairs.length / 2; i++) {
			params.add(new BasicNameValuePair(nameValuePairs[i * 2],
					nameValuePairs[i * 2 + 1]));
		}
		return params;
	}

	/**
	 * Each request gets a new client with a 5 s connect timeout, a 25 s socket read timeout, UTF-8
	 * content charset and the current userAgent. The hostname verifier is set on the shared
	 * default SSL socket factory, so it applies to every client that uses that factory.
	 */
	private HttpClient createClient() {
		BasicHttpParams basicHttpParams = new BasicHttpParams();
		HttpProtocolParams.setContentCharset(basicHttpParams, "UTF-8");
		HttpConnectionParams.setConnectionTimeout(basicHttpParams, 5000);
		HttpConnectionParams.setSoTimeout(basicHttpParams, 25000);
		SchemeRegistry schemeRegistry = new SchemeRegistry();
		schemeRegistry.register(new Scheme("http", PlainSocketFactory
				.getSocketFactory(), 80));
		schemeRegistry.register(new Scheme("https", SSLSocketFactory
				.getSocketFactory(), 443));
		SSLSocketFactory.getSocketFactory().setHostnameVerifier(
				new BrowserCompatHostnameVerifier());

		ClientConnectionManager manager = new ThreadSafeClientConnManager(
				basicHttpParams, schemeRegistry);
		DefaultHttpClient client = new DefaultHttpClient(manager,
				basicHttpParams);
		client.getParams().setParameter(CoreProtocolPNames.USER_AGENT,
				userAgent);
		return client;
	}

	/**
	 * Stream is refused here with code -1 and an empty body, because it needs an output stream;
	 * downloadToStream calls executeWithStreams directly instead.
	 */
	private ServerResponse requestByType(String url,
			List<NameValuePair> params, String username, String password,
			boolean post, RequestType requestType, RequestContext requestContext)
			throws HttpException {
		if (requestType != RequestType.Stream) {
			return executeWithStreams(url, params, username, password, post,
					requestType, requestContext, null, null, null);
		}
		return new ServerResponse(-1, "");
	}

	/**
	 * Appends the URL-encoded params. With no '?', it adds "?" plus the query, but only when the
	 * query is non-empty. With a '?', it joins with '&' unless the URL already ends in '&'. So
	 * "/a?x=1" with [y=2] gives "/a?x=1&y=2", and "/a?x=1" with no params gives "/a?x=1&".
	 */
	public static String buildUrl(String url, List<NameValuePair> params) {
		String paramsString = URLEncodedUtils.format(params, "UTF-8");

		if (url.indexOf('?') == -1) {
			if (paramsString.length() > 0) {
				url += ("?" + paramsString);
			}
		} else {
			if (url.charAt(url.length() - 1) == '&') {
				url += paramsString;
			} else {
				url += ("&" + paramsString);
			}
		}
		return url;
	}

	private ServerResponse executeWithStreams(String url,
			List<NameValuePair> params, String username, String password,
			boolean post, RequestType requestType,
			RequestContext requestContext, InputStream inputStream,
			OutputStream outputStream, ProgressListener progressListener)
			throws HttpException {
		// Same as executeRequest with put fixed to false, so a POST made through here is always a
		// real POST.
		return executeRequest(url, params, username, password, post, false,
				requestType, requestContext, inputStream, outputStream,
				progressListener);
	}

	private ServerResponse executeRequest(String url,
			List<NameValuePair> params, String username, String password,
			boolean post, boolean put, RequestType requestType,
			RequestContext requestContext, InputStream inputStream,
			OutputStream outputStream, ProgressListener progressListener)
			throws HttpException {

		// Expect: 100-continue is switched off on the client here and again on the request below,
		// so bodies are sent without waiting for an interim 100 response.
		HttpClient http = createClient();
		// 禁用 Expect: 100-continue
		HttpParams httpParams = http.getParams();
		httpParams.setBooleanParameter(
				CoreProtocolPNames.USE_EXPECT_CONTINUE, false);

		try {
			prepareClient(http);
			// Context parameters always go into the query string, even for a POST, before the
			// request object is built.
			if (requestContext != null) {
				url = buildUrl(url, requestContext.getParams());
			}
			boolean ignoreSign = false;
			HttpRequestBase httpMethod;
			if (post) {
				// Every POST is a ConditionalPutRequest, which is why the casts to it in the
				// entity branches below hold.
				httpMethod = new ConditionalPutRequest(this, url, put);
				httpMethod.addHeader("Accept-Encoding", "gzip, deflate");
				// Multipart body for these upload types: pairs named file or data, in any case,
				// are read as local file paths and sent as FileBody; all others become UTF-8 text
				// parts.
				if (requestType == RequestType.Image
						|| requestType == RequestType.Audio
						|| requestType == RequestType.DebugLog) {
					MultipartEntity mpEntity = new MultipartEntity(
							HttpMultipartMode.BROWSER_COMPATIBLE);

					for (NameValuePair nameValuePair : params) {
						if (nameValuePair.getName().equalsIgnoreCase("file")
								|| nameValuePair.getName().equalsIgnoreCase("data")) {
							mpEntity.addPart(nameValuePair.getName(), new FileBody(new File(nameValuePair.getValue())));
						} else {
							mpEntity.addPart(nameValuePair.getName(), new StringBody(nameValuePair.getValue(),
									Charset.forName(HTTP.UTF_8)));
						}
					}

					// Signing is skipped for multipart, so sign below receives null from
					// signRequest.
					ignoreSign = true;

					((ConditionalPutRequest) httpMethod).setEntity(mpEntity);
				} else {
					if (requestType == RequestType.PostStream) {
						if (inputStream == null) {
							throw new HttpException("miss stream to post");
						}

						// The stream's available() is used as the content length, so the caller's
						// stream must report its full remaining size at this point.
						InputStreamEntity entity = new InputStreamEntity(
								inputStream, inputStream.available());
						entity.setContentType("binary/octet-stream");
						((ConditionalPutRequest) httpMethod).setEntity(entity);
					} else {
						if (requestType == RequestType.JSON) {
							httpMethod.addHeader("Content-Type", "application/json");
							// Only the first pair's value becomes the body and its name is
							// dropped; a null or empty list sends an empty string.
							StringEntity entity = new StringEntity(params != null && params.size() > 0 ? params.get(0).getValue() : "","UTF-8");
							entity.setContentType("application/json");
							entity.setContentEncoding("UTF-8");
							((ConditionalPutRequest) httpMethod).setEntity(entity);
						} else {
							// All other POST types send params as a UTF-8 form-urlencoded body.
							UrlEncodedFormEntity entity = new UrlEncodedFormEntity(params, "UTF-8");
							((ConditionalPutRequest) httpMethod).setEntity(entity);
						}

					}
				}
			} else {
				// For GET, params join the query string after any context parameters added above.
				url = buildUrl(url, params);
				httpMethod = new HttpGet(url);
				httpMethod.addHeader("Accept-Encoding", "gzip, deflate");
			}

			// 禁用 Expect: 100-continue
			httpMethod.getParams().setBooleanParameter(
					CoreProtocolPNames.USE_EXPECT_CONTINUE, false);
			// The same context is passed to execute so the redirect code can read the target host
			// and the request actually sent.
			HttpContext localContext = new BasicHttpContext();

			if (username != null) {
				httpMethod.addHeader(
						"Authorization",
						"Basic "
								+ Base64Codec.encode((username + ":" + password)
										.getBytes()));
			}
			// Signs with url as it now stands, which for a GET already includes params, and with
			// the params list.
			if (requestContext != null) {
				// 加上参数签名。
				requestContext.sign(httpMethod,
						signRequest(url, params, ignoreSign));
			}

			HttpResponse response;
			if (http instanceof HttpClient) {
				response = NBSInstrumentationHttpClient.execute(
						http, httpMethod, localContext);
			} else {
				response = http.execute(httpMethod, localContext);
			}

			// 只要POST方式才处理
			if (post) {
				// 检查重定向
				int statusCode;
				// Only POSTs get this handling: on 301, 302, 303 or 307, this code sends one GET
				// to the Location target and does not repeat the check for the redirect's
				// response.
				if ((statusCode = response.getStatusLine().getStatusCode()) == 302
						|| statusCode == 301
						|| statusCode == HttpStatus.SC_SEE_OTHER
						|| statusCode == HttpStatus.SC_TEMPORARY_REDIRECT) {
					// 目前301和307按照302处理
					String location = response.getFirstHeader("location")
							.getValue();
					URI uri;
					try {
						uri = new URI(location);
					} catch (URISyntaxException ex) {
						throw new ProtocolException("Invalid redirect URI: "
								+ location, ex);
					}

					HttpParams httpParams1 = response.getParams();
					// A relative Location is resolved against the absolute form of the request
					// that was sent, rebuilt from the target host in the context. For example,
					// request /api/x on host h with Location y resolves to /api/y on h.
					if (!uri.isAbsolute()) {
						if (httpParams1
								.isParameterTrue(ClientPNames.REJECT_RELATIVE_REDIRECT)) {
							throw new ProtocolException("Relative redirect location '"
									+ uri + "' not allowed");
						}
						// Adjust location URI
						HttpHost target = (HttpHost) localContext
								.getAttribute(ExecutionContext.HTTP_TARGET_HOST);
						if (target == null) {
							throw new IllegalStateException(
									"Target host not available in the HTTP context");
						}

						HttpRequest request = (HttpRequest) localContext
								.getAttribute(ExecutionContext.HTTP_REQUEST);
						try {
							URI requestURI = new URI(request.getRequestLine()
									.getUri());
							URI absoluteRequestURI = URIUtils.rewriteURI(
									requestURI, target, true);
							uri = URIUtils.resolve(absoluteRequestURI, uri);
						} catch (URISyntaxException ex) {
							throw new ProtocolException(ex.getMessage(), ex);
						}
					}

					// Redirect 请求总是允许的，避免加上签名。
					HttpGet redirect = new HttpGet(uri);
					if (requestContext != null) {
						requestContext.sign(httpMethod,
								signRequest(url, params, ignoreSign));
					}

					if (http instanceof HttpClient) {
						response = NBSInstrumentationHttpClient.execute(
								http, redirect, localContext);
					} else {
						response = http.execute(redirect, localContext);
					}
				}
			}

			// The response is decoded by requestType: Gzip keeps the gunzipped bytes, Text,
			// PostStream and JSON decode a String, Image decodes a Bitmap only for GET, and Binary
			// reads bytes through readToStream.
			ServerResponse result = null;
			switch (requestType) {
				case Gzip:
					result = new ServerResponse(response.getStatusLine()
							.getStatusCode(), readBody(response));
					break;
				case Text:
				case PostStream:
				case JSON:
					result = new ServerResponse(response.getStatusLine()
							.getStatusCode(), new String(readBody(response),
							getCharset(response.getEntity())));
					break;
				case Image:
					if (post) {
						result = new ServerResponse(response.getStatusLine()
								.getStatusCode(), new String(
								readBody(response), getCharset(response
										.getEntity())));
					} else {
						result = new ServerResponse(response.getStatusLine()
								.getStatusCode(), readBitmap(response));
					}
					break;
				case Binary:
					result = new ServerResponse(response.getStatusLine()
							.getStatusCode(), readBytes(response));
					break;
				case Stream:
					// readToStream closes outputStream through its buffered wrapper, so the caller
					// receives it already closed.
					boolean success = readToStream(response, outputStream,
							progressListener);
					result = new ServerResponse(response.getStatusLine()
							.getStatusCode(), success ? outputStream : null);
					break;
				case Audio:
					if (post) {
						result = new ServerResponse(response.getStatusLine()
								.getStatusCode(), new String(
								readBody(response), getCharset(response
										.getEntity())));
					}
					break;
				default:
					break;
			}

			result.setHeaders(response.getAllHeaders());

			return result;
		} catch (Exception e) {

			// 请求失败时切换服务器地址
			if (StringUtils.equals(ApiUrls.host, ApiUrls.appApiHost)) {

				UserPreferences userPreferences = ZhiyueApplication.getInstance().getUserSettings();

				if (null != userPreferences) {
					/** keep host **/
					ApiUrls.host = userPreferences.getHost();
				}
			} else if (StringUtils.hasContent(ApiUrls.appApiHost)) {
				ApiUrls.host = ApiUrls.appApiHost;
			}
			throw new HttpException(e.getMessage(), e);

		} catch (OutOfMemoryError e) {
			throw new HttpException(e.getMessage(), e);
		} finally {
			http.getConnectionManager().shutdown();
		}
	}

	/**
	 * Copies the entity into out through a buffer the size of Content-Length, or 10240 when that
	 * is unknown or zero, gunzipping when Content-Encoding contains gzip. After each chunk it
	 * reports (that size, bytes so far) to the listener. Read errors are printed and make it
	 * return false, as does a missing entity. With an entity, out is closed in finally.
	 */
	public boolean readToStream(HttpResponse res, OutputStream out,
			ProgressListener progressListener) throws IOException {
		boolean status = false;

		final HttpEntity entity = res.getEntity();

		if (entity != null) {
			int len = (int) entity.getContentLength();
			if (len <= 0) {
				len = 10240;
			}
			BufferedOutputStream bos = new BufferedOutputStream(out, len);
			InputStream inputStream = entity.getContent();
			try {
				if (res.containsHeader("Content-Encoding")) {
					Header header = res.getFirstHeader("Content-Encoding");
					if (StringUtils.hasContent(header.getValue())
							&& header.getValue().toLowerCase()
							.indexOf("gzip") != -1) {
						inputStream = new GZIPInputStream(inputStream);
					}
				}
				int nums = 0;
				byte[] b = new byte[4096];
				int temp = 0;
				while ((nums = inputStream.read(b)) != -1) {
					bos.write(b, 0, nums);
					temp += nums;
					if (progressListener != null) {
						progressListener.onProgress(len, temp);
					}
				}
				status = true;
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				if (inputStream != null) {
					inputStream.close();
				}
				entity.consumeContent();
				bos.close();
			}
		}
		return status;
	}

	/**
	 * Returns null rather than an empty array when there is no entity or the copy fails.
	 */
	public byte[] readBytes(HttpResponse res) throws IOException {
		byte[] byteArray = null;

		ByteArrayOutputStream boas = new ByteArrayOutputStream(8 * 1024);
		if (readToStream(res, boas, null)) {
			byteArray = boas.toByteArray();
		}
		return byteArray;
	}

	/**
	 * Decodes the raw content, wrapped in SkipInputStream, without looking at Content-Encoding,
	 * and returns null when there is no entity.
	 */
	public Bitmap readBitmap(HttpResponse res) throws IOException {
		Bitmap result = null;

		final HttpEntity entity = res.getEntity();
		if (entity != null) {

			InputStream instream = null;

			try {
				instream = entity.getContent();
				result = NBSBitmapFactoryInstrumentation
						.decodeStream(new SkipInputStream(instream));
			} finally {
				if (instream != null) {
					instream.close();
				}
				entity.consumeContent();
			}
		}

		return result;
	}

	/**
	 * Falls back to UTF-8 when the entity is null or its Content-Type names no charset.
	 */
	public String getCharset(final HttpEntity entity) {
		String charset = entity == null ? null : EntityUtils.getContentCharSet(entity);
		if (charset == null) {
			charset = "UTF-8";
		}
		return charset;
	}

	/**
	 * Returns an empty array when there is no entity. Gzip is detected by a case-insensitive
	 * substring search in the first Content-Encoding header, and the whole body is buffered in
	 * memory.
	 */
	public byte[] readBody(HttpResponse res) throws IOException {
		if (res.getEntity() == null) {
			return new byte[0];
		}
		InputStream inputStream = res.getEntity().getContent();

		if (res.containsHeader("Content-Encoding")) {
			Header header = res.getFirstHeader("Content-Encoding");
			if (header.getValue().toLowerCase().indexOf("gzip") != -1) {
				inputStream = new GZIPInputStream(inputStream);
			}
		}
		ByteArrayOutputStream bos = new ByteArrayOutputStream(10 * 1024);

		int nums = 0;
		byte[] b = new byte[4096];
		while ((nums = inputStream.read(b)) != -1) {
			bos.write(b, 0, nums);
		}
		inputStream.close();
		return bos.toByteArray();
	}

	private void prepareClient(HttpClient c) {
		// 请求前对客户端的额外配置，目前不做处理
	}

	/**
	 * total is the buffer size from readToStream, that is Content-Length or 10240; progress is the
	 * running count of bytes written.
	 */
	public interface ProgressListener {

		void onProgress(int total, int progress);
	}

	/**
	 * Chooses both the request body format and how executeRequest decodes the response.
	 */
	enum RequestType {
		Text, Gzip, Image, Audio, Binary, Stream, PostStream, JSON, DebugLog
	}
}
