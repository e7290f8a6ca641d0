precision mediump float;
varying vec2 textureCoordinate;
uniform sampler2D vTexture;
uniform float vTextureAlpha;
void main(){
    vec4 color = texture2D(vTexture, textureCoordinate);
    gl_FragColor = vec4(color.rgb, color.a * vTextureAlpha);
}
