/*
 * Retrofit converter factory that RetrofitClient registers for every service call. Outgoing values
 * are written as UTF-8 JSON by Gson. Each response is read as one string, URL-decoded as UTF-8,
 * decrypted by UrlEncryptor with ApiConfig.appKey, logged, and parsed into the declared type. It
 * differs from JsonConverterFactory only in the URL-decoding step, so the two expect differently
 * encoded replies.
 */
package com.peltenor.nsrservicecenter.net;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonWriter;
import com.orhanobut.logger.Logger;
import com.peltenor.nsrservicecenter.util.UrlEncryptor;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.net.URLDecoder;
import java.nio.charset.Charset;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import okio.Buffer;

import retrofit2.Converter;
import retrofit2.Retrofit;

public class UrlDecodeConverterFactory extends Converter.Factory {

    private static final MediaType MEDIA_TYPE = MediaType.parse("application/json; charset=UTF-8");
    private static final Charset CHARSET = Charset.forName("UTF-8");
    private final Gson gson;

    public static UrlDecodeConverterFactory create() {
        return createWithGson(new Gson());
    }

    public static UrlDecodeConverterFactory createWithGson(Gson gson) {
        return new UrlDecodeConverterFactory(gson);
    }

    private UrlDecodeConverterFactory(Gson gson) {
        // Rejects a null Gson when the factory is built, not at the first conversion.
        if (gson == null) throw new NullPointerException("gson == null");
        this.gson = gson;
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] parameterAnnotations, Retrofit retrofit) {
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new ResponseBodyConverter<>(adapter);
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new RequestBodyConverter<>(gson, adapter);
    }

    public class RequestBodyConverter<T> implements Converter<T, RequestBody> {


        private final Gson gson;
        private final TypeAdapter<T> adapter;

        RequestBodyConverter(Gson gson, TypeAdapter<T> adapter) {
            this.gson = gson;
            this.adapter = adapter;
        }

        @Override
        public RequestBody convert(T value) throws IOException {

            Buffer buffer = new Buffer();
            Writer writer = new OutputStreamWriter(buffer.outputStream(), CHARSET);
            // Writes through the same Gson so that its settings, such as null handling, match the
            // adapter's.
            JsonWriter jsonWriter = gson.newJsonWriter(writer);
            adapter.write(jsonWriter, value);
            // Without this flush, part of the JSON could remain in the writer's buffer and the
            // request body would be cut short.
            jsonWriter.flush();
            return RequestBody.create(MEDIA_TYPE, buffer.readByteString());

        }
    }

    public class ResponseBodyConverter<T> implements Converter<ResponseBody, T> {
        private final TypeAdapter<T> adapter;

        ResponseBodyConverter(TypeAdapter<T> adapter) {
            this.adapter = adapter;
        }

        @Override
        public T convert(ResponseBody value) throws IOException {
            // Order matters: URL-decoding runs first, so escapes and '+' are resolved before
            // decryption; for example, "a%2Bb+c" reaches decrypt as "a+b c".
            String decryptResponse = UrlEncryptor.decrypt(URLDecoder.decode(value.string(), "UTF-8"),ApiConfig.appKey);
            Logger.json(decryptResponse);
            return adapter.fromJson(decryptResponse);
        }
    }

}
