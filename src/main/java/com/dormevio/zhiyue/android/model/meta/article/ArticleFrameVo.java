/*
 * Serializable bean holding template content, dynamic body content, script content and an integer
 * article type. It shares templateContent and articleType with ArticleCommonTemplate and adds the
 * body and script strings. All members are plain getters and setters with no checks.
 */
package com.dormevio.zhiyue.android.model.meta.article;

import java.io.Serializable;

public class ArticleFrameVo implements Serializable {

	String templateContent;
	String dynamicBodyContent;
	String scriptContent;
	int    articleType;

	public String getTemplateContent() {
		return templateContent;
	}

	public void setTemplateContent(String templateContent) {
		this.templateContent = templateContent;
	}

	public String getDynamicBodyContent() {
		return dynamicBodyContent;
	}

	public void setDynamicBodyContent(String dynamicBodyContent) {
		this.dynamicBodyContent = dynamicBodyContent;
	}

	public String getScriptContent() {
		return scriptContent;
	}

	public void setScriptContent(String scriptContent) {
		this.scriptContent = scriptContent;
	}

	public int getArticleType() {
		return articleType;
	}

	public void setArticleType(int articleType) {
		this.articleType = articleType;
	}
}
