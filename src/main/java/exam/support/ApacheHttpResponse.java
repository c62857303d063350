/*
 * Adapts an Apache HttpClient response to HttpResponseBase and reads the status, headers, content
 * type, encoding and body from it. The header array is read once, in the constructor, and the
 * index-based header accessors go through that snapshot. A missing entity or status line counts as
 * absent, so the accessors return null, or 0 for the status code. The request is kept next to the
 * response because cancel aborts it.
 */
package exam.support;

import java.io.IOException;
import java.io.InputStream;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.StatusLine;
import org.apache.http.client.methods.HttpRequestBase;

public final class ApacheHttpResponse extends HttpResponseBase {
  /**
   * Valid indices run from 0 to getHeaderCount() minus 1, and any other index throws an
   * ArrayIndexOutOfBoundsException.
   */
  public final Header[] headers;
  public final HttpRequestBase request;
  public final HttpResponse response;

  public ApacheHttpResponse(HttpRequestBase request, HttpResponse response) {
    this.request = request;
    this.response = response;
    this.headers = response.getAllHeaders();
  }

  @Override
  public void cancel() {
    this.request.abort();
  }

  @Override
  public String getContentEncoding() {
    HttpEntity entity = this.response.getEntity();
    String result = null;
    if (entity != null) {
      Header encoding = entity.getContentEncoding();
      if (encoding != null) {
        result = encoding.getValue();
      }
    }
    return result;
  }

  @Override
  public InputStream getContentStream() throws IOException {
    // A response without an entity yields null instead of an empty stream, so callers must check
    // before reading.
    HttpEntity entity = this.response.getEntity();
    if (entity == null) {
      return null;
    }
    return entity.getContent();
  }

  @Override
  public String getContentType() {
    HttpEntity entity = this.response.getEntity();
    String result = null;
    if (entity != null) {
      Header contentType = entity.getContentType();
      if (contentType != null) {
        result = contentType.getValue();
      }
    }
    return result;
  }

  @Override
  public String getHeaderName(int index) {
    return this.headers[index].getName();
  }

  @Override
  public String getHeaderValue(int index) {
    return this.headers[index].getValue();
  }

  @Override
  public int getHeaderCount() {
    return this.headers.length;
  }

  @Override
  public int getStatusCode() {
    StatusLine statusLine = this.response.getStatusLine();
    if (statusLine == null) {
      // 0 is returned when the response has no status line.
      return 0;
    }
    return statusLine.getStatusCode();
  }

  @Override
  public String getReasonPhrase() {
    StatusLine statusLine = this.response.getStatusLine();
    if (statusLine == null) {
      return null;
    }
    return statusLine.getReasonPhrase();
  }

  @Override
  public String getStatusLine() {
    StatusLine statusLine = this.response.getStatusLine();
    if (statusLine == null) {
      return null;
    }
    return statusLine.toString();
  }
}
