/*
 * Abstract root of the news payloads, with no members of its own. Jackson reads the payload's
 * "type" property and creates the subclass registered for that name.
 */
package com.dalvaza.android2016.data.bean.legacy;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME,
        include = JsonTypeInfo.As.PROPERTY,
        property = "type")
@JsonSubTypes({
        // Both ranking1 and ranking2 produce NewsRankingItem, so the object alone does not show
        // which name was read. By default, a type name not listed here fails deserialization,
        // because ignoreUnknown covers properties, not type ids.
        @JsonSubTypes.Type(value = NewsRssItem.class, name = "news"),
        @JsonSubTypes.Type(value = NewsRankingItem.class, name = "ranking1"),
        @JsonSubTypes.Type(value = NewsRankingItem.class, name = "ranking2"),
        @JsonSubTypes.Type(value = NewsPhotosItem.class, name = "fb"),
        @JsonSubTypes.Type(value = NewsHighlightsItem.class, name = "highlights"),
        @JsonSubTypes.Type(value = NewsGuessesItem.class, name = "gameGuess"),
        @JsonSubTypes.Type(value = NewsGameResultItem.class, name = "gameResult"),
        @JsonSubTypes.Type(value = NewsMedalsItem.class, name = "medals")
})
public abstract class NewsBaseClass {
}
